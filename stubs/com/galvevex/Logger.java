package com.galvevex;

/**
 * Stand-in for the ad SDK's tagged logger; it logs nothing.
 */
public class Logger {
}
