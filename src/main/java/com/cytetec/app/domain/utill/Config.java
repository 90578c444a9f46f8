/*
 * Constant flags choose storage mode; autosync always mirrors the online flag.
 */
package com.cytetec.app.domain.utill;

public class Config {
    public static final Boolean MODE_SQLITE = true;
    public static final Boolean MODE_PARSE_ONLINE = false;
    public static final Boolean MODE_PARSE_AUTOSYNC = MODE_PARSE_ONLINE;
}
