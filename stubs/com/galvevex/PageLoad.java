package com.galvevex;

import com.web.browser.WebViewActivity;

import java.util.List;

/**
 * Stand-in for the ad SDK's page load record: one address in a load chain with its status and
 * times.
 */
public class PageLoad {

    final WebViewActivity owner;

    final int index;

    public final String url;

    public int statusCode;

    public long startTime = System.currentTimeMillis();

    public long endTime;

    public PageLoad(WebViewActivity owner, int index, String url) {
        this.owner = owner;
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
     * Marks the load as ended now.
     */
    public void finish() {
        endTime = System.currentTimeMillis();
    }
}
