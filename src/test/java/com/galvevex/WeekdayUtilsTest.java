/*
 * Checks the text shown for a comma-separated list of day numbers: empty gives "Never", all seven
 * give "Every day", 6 and 7 in any order give "Weekends", 1 to 5 give "Weekdays", other sets give
 * full day names joined by slashes, and a single day gives its short name.
 */
package com.galvevex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeekdayUtilsTest {

    @Test
    public void describesRepeatDays() {
        assertEquals("Never", WeekdayUtils.getRepeatDescription(""));
        assertEquals("Every day", WeekdayUtils.getRepeatDescription("1,2,3,4,5,6,7"));
        assertEquals("Weekends", WeekdayUtils.getRepeatDescription("7,6"));
        assertEquals("Weekdays", WeekdayUtils.getRepeatDescription("1,2,3,4,5"));
        assertEquals("Tuesday/Thursday/Saturday/Sunday", WeekdayUtils.getRepeatDescription("2,4,6,7"));
        assertEquals("Wed", WeekdayUtils.getRepeatDescription("3"));
    }
}
