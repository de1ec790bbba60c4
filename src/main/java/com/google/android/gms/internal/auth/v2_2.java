/*
 * Implements c3_2 for messages cast to c2_2 whose hash and equality depend only on their
 * unknown-field set in zzc. Field b supplies the unknown-field handling used by f, and field c is
 * only null-checked. Field a is the default instance from which zzd builds new objects.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.internal.ads.g9_2;

import text.NameBuilder;

public final class v2_2 implements c3_2 {
    public final p1_2 a;
    public final g3_2 b;
    public final z1_2 c;

    public v2_2(g3_2 unknownSchema, z1_2 extensionSchema, p1_2 defaultInstance) {
        this.b = unknownSchema;
        this.c = extensionSchema;
        this.a = defaultInstance;
    }

    @Override
    public final int a(Object message) {
        this.b.getClass();
        c2_2 proto = (c2_2) message;
        f3_2 unknowns = proto.zzc;
        // Two messages with equal unknown fields hash alike, which matches e.
        int hashCode = unknowns.hashCode();
        return hashCode;
    }

    @Override
    public final boolean e(Object message, Object other) {
        g3_2 schema = this.b;
        schema.getClass();
        c2_2 proto = (c2_2) message;
        f3_2 unknowns = proto.zzc;
        schema.getClass();
        c2_2 proto2 = (c2_2) other;
        f3_2 unknowns2 = proto2.zzc;
        if (!unknowns.equals(unknowns2)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object zzd() {
        c2_2 proto = (c2_2) this.a;
        // Calls the default instance's d with 5 and finishes the result with c on n3_2.
        Object builder = proto.d(5);
        return ((n3_2) builder).c();
    }

    @Override
    public final void f(Object message, Object other) {
        // Merges other into message through d3_2.b, using the schema in b.
        d3_2.b(this.b, message, other);
    }

    @Override
    public final void c(Object message) {
        this.b.getClass();
        c2_2 proto = (c2_2) message;
        f3_2 unknowns = proto.zzc;
        // Sets the unknown set's d flag to false before the extension step.
        unknowns.d = false;
        this.c.getClass();
        NameBuilder.w(message);
        throw null;
    }

    @Override
    public final boolean g(Object message) {
        this.c.getClass();
        NameBuilder.w(message);
        throw null;
    }

    @Override
    public final void d(Object message, byte[] bytes, int start, int end, g9_2 registers) {
        c2_2 proto = (c2_2) message;
        // Replace the shared empty unknown-field set with a fresh mutable one
        if (proto.zzc == f3_2.e) {
            proto.zzc = f3_2.a();
        }
        NameBuilder.w(message);
        throw null;
    }
}
