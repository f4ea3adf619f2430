/*
 * Empty marker event that MessageOperateHandler posts for second-type "3" messages.
 */
package com.aliyun.sophonsdk.even;

public class KickoutNotityEven {
}
