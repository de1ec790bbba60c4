package models;

/**
 * A row of the Reminder table: a reminder to call mobileNumber at time (milliseconds), shown in
 * color.
 */
public class ReminderItem {
    public int id;
    public String title;
    public long time;
    public int color;
    public String mobileNumber;

    public ReminderItem() {
    }

    public ReminderItem(long time, String title, int id, int color, String mobileNumber) {
        this.time = time;
        this.title = title;
        this.id = id;
        this.color = color;
        this.mobileNumber = mobileNumber;
    }
}
