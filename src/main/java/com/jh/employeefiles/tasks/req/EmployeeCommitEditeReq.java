/*
 * Request body for saving one certificate, with every field held as a string inside a nested
 * Certificate object; it has setters only, no getters.
 */
package com.jh.employeefiles.tasks.req;

/**
 * A certificate to add (no Id) or to change (its Id).
 */
public class EmployeeCommitEditeReq {
    private CertificateBean Certificate;

    public void setCertificate(CertificateBean certificate) {
        Certificate = certificate;
    }

    public static class CertificateBean {
        /**
         * AppId, UserId and SubId are copied in as given by the caller; nothing in this bean
         * checks that any of them is set.
         */
        private String AppId;
        private String Id;
        private String UserId;
        private String UserName;
        private String SubId;
        private String CertificateType;
        /**
         * The type's display text and its id are set by separate setters, so nothing here keeps
         * CertificateType and CertificateTypeId in step with each other.
         */
        private String CertificateTypeId;
        private String CertificateCode;
        /**
         * The issue date is held as plain text; no format is checked or parsed here, and the same
         * holds for the picture value.
         */
        private String IssueDate;
        private String Picture;

        public void setAppId(String appId) {
            AppId = appId;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public void setSubId(String subId) {
            SubId = subId;
        }

        public void setCertificateType(String certificateType) {
            CertificateType = certificateType;
        }

        public void setCertificateTypeId(String certificateTypeId) {
            CertificateTypeId = certificateTypeId;
        }

        public void setCertificateCode(String certificateCode) {
            CertificateCode = certificateCode;
        }

        public void setIssueDate(String issueDate) {
            IssueDate = issueDate;
        }

        public void setPicture(String picture) {
            Picture = picture;
        }
    }
}
