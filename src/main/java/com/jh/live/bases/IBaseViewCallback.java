package com.jh.live.bases;

/**
 * Base of the stores component's view callbacks.
 */
public interface IBaseViewCallback {
}
