/*
 * Checks by reflection that every constant in each nested class of R shares one type byte unique
 * to that class, and that BuildConfig matches R's package.
 */
package com.MelreRex.BonbonBlitz;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppTest {

    @Test
    public void eachResourceTypeHasItsOwnByteAndDenseEntries() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> c : R.class.getClasses()) {
            Set<Integer> entries = new HashSet<>();
            Set<Integer> classTypes = new HashSet<>();
            Field[] fields = c.getFields();
            for (Field f : fields) {
                int id = f.getInt(null);
                // The unsigned shift keeps the top byte, 0x7f, from reading as negative.
                assertEquals(f.getName(), 0x7f, id >>> 24);
                classTypes.add((id >> 16) & 0xff);
                int entry = id & 0xffff;
                // Distinct entries below the field count must fill 0 to n-1, e.g. three fields use
                // 0, 1 and 2.
                assertTrue(f.getName(), entry < fields.length && entries.add(entry));
            }
            assertEquals(c.getSimpleName(), 1, classTypes.size());
            // Each class contributes one byte, so addAll returns false only when an earlier class
            // already used it.
            assertTrue(c.getSimpleName(), types.addAll(classTypes));
        }
    }

    @Test
    public void applicationIdIsThisPackageAndReleaseIsNotDebug() {
        assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
        // Fails only for a release build with DEBUG set.
        assertFalse("release".equals(BuildConfig.BUILD_TYPE) && BuildConfig.DEBUG);
    }
}
