/*
 * Checks FilteredRealmMediator, which wraps a model mediator and keeps only the listed model
 * classes or, with the last flag set, every class except them. Asking for a class outside the kept
 * set throws IllegalArgumentException. With a null wrapped mediator the kept set is empty, so
 * every class is refused.
 */
package app.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.model.Account;
import app.model.Contact;
import app.model.DateEntry;
import app.model.GeoPoint;
import app.model.Schedule;
import app.model.Tag;

import io.realm.ModelMediator;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class FilteredRealmMediatorTest {

  @Test
  public void keepsOnlyTheListedClassesAndRefusesOthers() {
    FilteredRealmMediator listed = new FilteredRealmMediator(new ModelMediator(),
        Arrays.asList(DateEntry.class, Tag.class), false);
    assertEquals(new HashSet<>(Arrays.asList(DateEntry.class, Tag.class)), listed.getModelClasses());
    // The schema map has exactly the kept classes as keys.
    assertEquals(listed.getModelClasses(), listed.getExpectedObjectSchemaInfoMap().keySet());
    assertEquals("DateEntry", listed.getSimpleClassNameImpl(DateEntry.class));
    assertThrows(IllegalArgumentException.class, () -> listed.getSimpleClassNameImpl(Contact.class));

    FilteredRealmMediator inverted = new FilteredRealmMediator(new ModelMediator(),
        Arrays.asList(DateEntry.class, Tag.class), true);
    // The six model classes minus the two listed leave these four.
    assertEquals(new HashSet<>(Arrays.asList(GeoPoint.class, Account.class, Contact.class, Schedule.class)),
        inverted.getModelClasses());
    assertThrows(IllegalArgumentException.class, () -> inverted.getSimpleClassNameImpl(Tag.class));

    // No wrapped mediator: the listed class is kept nowhere.
    FilteredRealmMediator none = new FilteredRealmMediator(null, Arrays.asList(DateEntry.class), false);
    assertTrue(none.getModelClasses().isEmpty());
    assertThrows(IllegalArgumentException.class, () -> none.getSimpleClassNameImpl(DateEntry.class));
  }
}
