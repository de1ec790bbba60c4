/*
 * Adapts an EntityDao to the Callback interface: invoke casts its argument to a RequestBuilder,
 * hands it to one of two configure methods chosen by kind, and returns Empty.VALUE.
 */
package app.audio;

import functions.Callback;

import request.RequestBuilder;

import result.Empty;

public final class CallbackWrapper implements Callback {
    public final int kind;
    public final EntityDao entityDao;

    public CallbackWrapper(int kind, EntityDao entityDao) {
        this.kind = kind;
        this.entityDao = entityDao;
    }

    @Override
    public final Object invoke(Object obj) {
        EntityDao entityDao = this.entityDao;
        RequestBuilder requestBuilder = (RequestBuilder) obj;
        // Only kind 0 selects configurePrimary; every other value, negatives included, goes to
        // configureSecondary.
        switch (this.kind) {
            case 0:
                entityDao.configurePrimary(requestBuilder);
                return Empty.VALUE;
            default:
                entityDao.configureSecondary(requestBuilder);
                return Empty.VALUE;
        }
    }
}
