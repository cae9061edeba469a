package com.galvevex;

import com.web.browser.WebViewActivity;

import java.util.List;

/**
 * Stand-in for the ad SDK's page load record: one address in a load chain with its status.
 */
public class PageLoad {

    final int index;

    public final String url;

    public int statusCode;

    public long startTime;

    public PageLoad(WebViewActivity owner, int index, String url) {
        this.index = index;
        this.url = url;
    }

    /**
     * Returns the newest load; loads must not be empty.
     */
    public static PageLoad last(List loads) {
        return (PageLoad) loads.get(loads.size() - 1);
    }

    /**
     * Returns the load before the newest, or null when there is none.
     */
    public static PageLoad previous(List loads) {
        return loads.size() < 2 ? null : (PageLoad) loads.get(loads.size() - 2);
    }

    /**
     * Describes the chain: the attempt, then each load's index, status and address.
     */
    public static String summarize(List loads, int attempt) {
        StringBuilder text = new StringBuilder().append(attempt);
        for (Object item : loads) {
            PageLoad load = (PageLoad) item;
            text.append(' ').append(load.index).append(':').append(load.statusCode).append(':').append(load.url);
        }
        return text.toString();
    }

    /**
     * Nothing reads when a load ended, so this keeps nothing.
     */
    public void finish() {
    }
}
