/*
 * Generic holder of an int code, a message and a typed payload; toString prints msg under the
 * label message.
 */
package com.symevia.environmentmonitor.entity;

import java.io.Serializable;

public class ApiModel<T> implements Serializable {
    public int code;
    public String msg;
    public T data;


    @Override
    public String toString() {
        return "ApiModel{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + msg + '\'' +
                '}';
    }
}
