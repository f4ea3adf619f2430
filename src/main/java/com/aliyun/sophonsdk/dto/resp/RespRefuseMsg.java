package com.aliyun.sophonsdk.dto.resp;

/**
 * Answer to a refusal or a completed call. Its content ({"IsSuccess", "Message"}) is not read:
 * the presenter ignores the result.
 */
public class RespRefuseMsg {
}
