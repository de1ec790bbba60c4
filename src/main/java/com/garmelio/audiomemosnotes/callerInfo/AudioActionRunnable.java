/*
 * Defers one of two AfterCallFragment callbacks, passing it the fragment, name and path: mode 0
 * runs onTranscriptionComplete and any other mode runs showTranslation.
 */
package com.garmelio.audiomemosnotes.callerInfo;

public final class AudioActionRunnable implements Runnable {
    public final AfterCallFragment fragment;
    public final String path;
    public final String name;
    public final int mode;

    /**
     * The second argument becomes name and the third path, and run hands them on in name, path
     * order.
     */
    public AudioActionRunnable(AfterCallFragment afterCallFragment, String str, String str2, int i2) {
        this.mode=i2;
        this.fragment = afterCallFragment;
        this.name = str;
        this.path = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode){
            case 0:
                AfterCallFragment.onTranscriptionComplete(this.fragment, this.name, this.path);
                break;
            default:
                AfterCallFragment.showTranslation(this.fragment, this.name, this.path);
                break;
        }
     }
}
