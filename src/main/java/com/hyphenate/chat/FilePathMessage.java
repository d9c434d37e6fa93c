/*
 * Holds fifteen values of one chat message that carries a file (eleven strings and four ints) as a
 * mutable bean that Android can pass between components through a Parcel. Callers either build it
 * with the no-argument constructor and the setters, or get it back from CREATOR, which rebuilds it
 * field by field from a Parcel written by writeToParcel. The write side and the read side share
 * one fixed field order and carry no names or version tag, so the two must always be changed
 * together.
 */
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class FilePathMessage implements Parcelable {
    private String columnone;
    private String columntwo;
    private String filename;
    private String filetype;
    private String localthumburl;
    private int localtype;
    private String localurl;
    private int msgdir;
    private String msgid;
    private int msgtime;
    private String rtcsessionid;
    private String thumburl;
    private int type;
    private String url;
    /**
     * Exposed through getUserName and setUserName rather than through accessors named after the
     * field. It is parceled between localthumburl and rtcsessionid.
     */
    private String imservicenum;

    public String getColumnone() {
        return this.columnone;
    }

    public String getColumntwo() {
        return this.columntwo;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getFiletype() {
        return this.filetype;
    }

    public String getLocalthumburl() {
        return this.localthumburl;
    }

    public int getLocaltype() {
        return this.localtype;
    }

    public String getLocalurl() {
        return this.localurl;
    }

    public int getMsgdir() {
        return this.msgdir;
    }

    public String getMsgid() {
        return this.msgid;
    }

    public int getMsgtime() {
        return this.msgtime;
    }

    public String getRtcsessionid() {
        return this.rtcsessionid;
    }

    public String getThumburl() {
        return this.thumburl;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUserName() {
        return this.imservicenum;
    }

    public void setColumnone(String columnone) {
        this.columnone = columnone;
    }

    public void setColumntwo(String columntwo) {
        this.columntwo = columntwo;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setLocalthumburl(String localthumburl) {
        this.localthumburl = localthumburl;
    }

    public void setLocaltype(int localtype) {
        this.localtype = localtype;
    }

    public void setLocalurl(String localurl) {
        this.localurl = localurl;
    }

    public void setMsgdir(int msgdir) {
        this.msgdir = msgdir;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtime(int msgtime) {
        this.msgtime = msgtime;
    }

    public void setRtcsessionid(String rtcsessionid) {
        this.rtcsessionid = rtcsessionid;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String imservicenum) {
        this.imservicenum = imservicenum;
    }


    /**
     * Leaves every string null and every int 0 until the setters run; null strings still
     * round-trip, because Parcel writes and reads a null string back as null.
     */
    public FilePathMessage() {
    }



    /*
    **
    **  ParcelableSupport
    **
     */
    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the Parcel needs no special content
        // flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that the Parcel constructor reads back, and ignores
        // flags. Swapping two neighbours of the same type, for example url and localurl, would
        // raise no error but would silently exchange their values on the receiving side.
        dest.writeString(this.msgid);
        dest.writeInt(this.msgtime);
        dest.writeInt(this.msgdir);
        dest.writeString(this.url);
        dest.writeString(this.localurl);
        dest.writeString(this.filename);
        dest.writeString(this.filetype);
        dest.writeInt(this.type);
        dest.writeInt(this.localtype);
        dest.writeString(this.thumburl);
        dest.writeString(this.localthumburl);
        dest.writeString(this.imservicenum);
        dest.writeString(this.rtcsessionid);
        dest.writeString(this.columnone);
        dest.writeString(this.columntwo);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; a mismatch of type or
     * count shifts every later field, since a Parcel keeps no field names. It is protected, so
     * other code rebuilds instances through CREATOR.
     */
    protected FilePathMessage(Parcel in) {
        this.msgid = in.readString();
        this.msgtime = in.readInt();
        this.msgdir = in.readInt();
        this.url = in.readString();
        this.localurl = in.readString();
        this.filename = in.readString();
        this.filetype = in.readString();
        this.type = in.readInt();
        this.localtype = in.readInt();
        this.thumburl = in.readString();
        this.localthumburl = in.readString();
        this.imservicenum = in.readString();
        this.rtcsessionid = in.readString();
        this.columnone = in.readString();
        this.columntwo = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparceling, so its name and type
     * must stay as they are. createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<FilePathMessage> CREATOR = new Parcelable.Creator<FilePathMessage>() {
        @Override
        public FilePathMessage createFromParcel(Parcel source) {
            return new FilePathMessage(source);
        }

        @Override
        public FilePathMessage[] newArray(int size) {
            // Only allocates an array of the given size with every slot null; the elements are
            // filled later by createFromParcel.
            return new FilePathMessage[size];
        }
    };
}
