/*
 * Holds a page of login device records, a total count and rows, where each row can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order: two ints, then seven strings, then four longs. A new field
 * has to be added at the same position in both. CREATOR is what Android uses to rebuild single
 * rows and arrays of rows from a Parcel.
 */
package com.selnenor.app.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DeviceListEntity {
    public int total;
    public List<DeviceEntity> rows;

    @Keep
    public static class DeviceEntity implements Parcelable {

        public int userId;//用户的userid
        public int parentUserId;//子账号的父userid
        public String bid;
        public String device;
        public String deviceType;//设备类型
        public String status;
        public String connectStatus;//连接状态
        public String location;//登录地点
        public String ip;//登录ip

        public long loginTime;
        public long firstLoginTime;//首次登录时间
        public long createAt;//创建时间
        public long updateAt;//最近更新时间


        /**
         * The only declared constructor, so a row here is built from a Parcel. Fields are read in
         * exactly the order they are written. A mismatch would shift every later value into the
         * wrong field. Strings written as null come back as null.
         */
        public DeviceEntity(Parcel parcel) {
            userId = parcel.readInt();
            parentUserId = parcel.readInt();

            bid = parcel.readString();
            device = parcel.readString();
            deviceType = parcel.readString();
            status = parcel.readString();

            connectStatus = parcel.readString();
            location = parcel.readString();
            ip = parcel.readString();
            loginTime = parcel.readLong();

            firstLoginTime = parcel.readLong();
            createAt = parcel.readLong();
            updateAt = parcel.readLong();
        }

        /**
         * Android looks up this public static field by the exact name CREATOR when unparcelling,
         * so it must keep that name.
         */
        public static final Creator<DeviceEntity> CREATOR = new Creator<DeviceEntity>() {
            @Override
            public DeviceEntity createFromParcel(Parcel in) {
                return new DeviceEntity(in);
            }

            @Override
            public DeviceEntity[] newArray(int size) {
                // Returns an array of the requested size with all slots null, ready to be filled.
                return new DeviceEntity[size];
            }
        };

        /**
         * Any change to this order must be mirrored in the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(userId);
            out.writeInt(parentUserId);

            out.writeString(bid);
            out.writeString(device);
            out.writeString(deviceType);
            out.writeString(status);

            out.writeString(connectStatus);
            out.writeString(location);
            out.writeString(ip);
            out.writeLong(loginTime);

            out.writeLong(firstLoginTime);
            out.writeLong(createAt);
            out.writeLong(updateAt);
        }

        /**
         * 0 means none of the written fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
