/*
 * An immutable pair of a string id and an int state, with equality over both fields, a hash that
 * fits it, and a readable toString.
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;
import enums.IntEnums;
import text.NameBuilder;
import utils.ViewUtils;

public final class IdAndState {
  public final String id;
  public final int state;

  public IdAndState(int i, String str) {
    // The id must be non-null and the state must pass the validity check, so hashCode can call
    // id.hashCode without a null test.
    Intrinsics.checkNotNullParameter(str, "id");
    ViewUtils.requireValid(i,
        "state");
    this.id = str;
    this.state = i;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof IdAndState)) {
      return false;
    }

    IdAndState
        that = (IdAndState)
            other;
    if (!Intrinsics.areEqual(
        this.id,
        that.id)) {
      return false;
    }

    if (this.state != that.state) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Adds the state's ordinal to 31 times the id's hash, so two pairs that are equal always hash
    // alike.
    return IntEnums.ordinal(this.state)
        + (this.id.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "IdAndState(id=" + this.id + ", state=" + NameBuilder.stateName(this.state) + ")";
  }
}
