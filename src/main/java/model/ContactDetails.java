package model;

/**
 * A phone contact as the caller screen shows it: name, photo and how often they called.
 */
public class ContactDetails {
    public String name;
    public String photoUri;
    public int callCount;

    public ContactDetails(String name, String photoUri, int callCount) {
        this.name = name;
        this.photoUri = photoUri;
        this.callCount = callCount;
    }

    public int getCallCount() {
        return callCount;
    }
}
