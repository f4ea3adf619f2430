/*
 * Request body for the certificate-kind lookup, where the app id is not sent as a top-level field
 * but wrapped in a nested CertificateSearchDto object.
 */
package com.jh.employeefiles.tasks.req;

/**
 * The certificate kinds of an app.
 */
public class EmployeeCerKindReq {
    private CertificateSearchDtoBean CertificateSearchDto;

    public void setCertificateSearchDto(CertificateSearchDtoBean certificateSearchDto) {
        CertificateSearchDto = certificateSearchDto;
    }

    public static class CertificateSearchDtoBean {
        private String AppId;

        public void setAppId(String appId) {
            AppId = appId;
        }
    }
}
