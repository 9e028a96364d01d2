/*
 * Checks the lunar day labels, the zodiac emoji picked from the branch of a ganji string, and the
 * moon images, after resources are loaded from the application.
 */
package calendar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarResourcesTest {

  @Test
  public void lunarDayLabelsAndZodiacFollowTheDay() {
    CalendarResources.loadResources(RuntimeEnvironment.getApplication());
    // The array is indexed by lunar day minus one: index 4 is the fifth day.
    assertEquals("初五", CalendarResources.hanjaDays[4]);
    assertEquals("初四", CalendarResources.hanjaDays[3]);
    assertEquals("三十", CalendarResources.hanjaDays[29]);
    // The branch of "병오(丙午)" is 午, the horse.
    assertEquals("\uD83D\uDC34", CalendarResources.getZodiacEmoji("병오(丙午)"));
    assertEquals("\uD83D\uDC37", CalendarResources.getZodiacEmoji("계해(癸亥)"));
    // One moon image for each possible lunar day, 30 in all.
    assertEquals(30, CalendarResources.moonBitmaps.size());
  }
}
