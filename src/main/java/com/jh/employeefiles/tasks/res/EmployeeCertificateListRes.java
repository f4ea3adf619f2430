/*
 * Response for a user's certificate list: a total count plus the certificates. Each certificate is
 * Parcelable, so it can travel in an Intent or Bundle and be rebuilt on the other side through
 * CREATOR.
 */
package com.jh.employeefiles.tasks.res;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The certificates of one user, newest first, with their count.
 */
public class EmployeeCertificateListRes {
    /**
     * Read from the response as is; nothing here computes it from the size of Data.
     */
    private int TotalCount;
    private List<DataBean> Data;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Parcelable {
        private String Id;
        private String UserId;
        private String UserName;
        private String CertificateType;
        private String CertificateTypeId;
        private String CertificateCode;
        private String IssueDate;
        private String Picture;

        public String getId() {
            return Id;
        }

        public String getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public String getCertificateType() {
            return CertificateType;
        }

        public String getCertificateTypeId() {
            return CertificateTypeId;
        }

        public String getCertificateCode() {
            return CertificateCode;
        }

        public String getIssueDate() {
            return IssueDate;
        }

        public String getPicture() {
            return Picture;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // All eight fields go in as one string array in a fixed order: Id, UserId, UserName,
            // CertificateType, CertificateTypeId, CertificateCode, IssueDate, Picture.
            dest.writeStringArray(new String[]{Id, UserId, UserName, CertificateType, CertificateTypeId, CertificateCode, IssueDate, Picture});
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Reads back the array written by writeToParcel; indices 0 to 7 must follow that
                // same order, so adding or moving a field means changing both places together.
                String[] values = source.createStringArray();
                DataBean bean = new DataBean();
                bean.Id = values[0];
                bean.UserId = values[1];
                bean.UserName = values[2];
                bean.CertificateType = values[3];
                bean.CertificateTypeId = values[4];
                bean.CertificateCode = values[5];
                bean.IssueDate = values[6];
                bean.Picture = values[7];
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null, as the Parcelable
                // contract expects.
                return new DataBean[size];
            }
        };
    }
}
