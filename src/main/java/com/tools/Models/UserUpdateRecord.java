package com.tools.Models;

/**
 * One change another user made to their profile: the user, the type (1 username, 2 display
 * name, 3 photo, 4 phone), the new value (none for a photo), whether it is still unseen and the
 * time as epoch milliseconds.
 */
public class UserUpdateRecord {

    private int userId;
    private boolean isNew;
    private String value;
    /**
     * Only the values 1 to 4 are described; nothing here rejects any other int.
     */
    private int type;
    /**
     * Held as a String, so comparing two times means parsing both to numbers first.
     */
    private String date;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Named setNew to pair with isNew(), the bean form for a boolean field called isNew.
     */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
