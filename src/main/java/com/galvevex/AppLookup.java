package com.galvevex;

/**
 * The lookup PlatformUtil uses on API 23 and up; it looks resources up as BaseLookup does.
 */
public class AppLookup extends BaseLookup {
}
