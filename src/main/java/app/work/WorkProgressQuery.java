/*
 * A shared Room delete statement whose SQL depends on kind: 0 deletes one work spec's progress by
 * a bound id, and any other value clears the whole WorkProgress table.
 */
package app.work;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkProgressQuery
    extends SharedSQLiteStatement {
  public final int kind;

  public WorkProgressQuery(
      RoomDatabase database,
      int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
        switch (this.kind) {
            case 0:

              return "DELETE from WorkProgress where work_spec_id=?";
            default:

              return "DELETE FROM WorkProgress";
        }
    }
}
