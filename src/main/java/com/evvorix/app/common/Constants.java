package com.evvorix.app.common;

/**
 * Constants shared by the request framework.
 */
public class Constants {
    /** Key handed to the response converters of every Retrofit service. */
    public static final String CONVERTER_KEY = "evvorix";
}
