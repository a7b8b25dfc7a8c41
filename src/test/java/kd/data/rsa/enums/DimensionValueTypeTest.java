/*
 * Pins the two lookups of DimensionValueType: one from the stored value-type code, and one from
 * the dimension-type number. Each lookup returns null for an unknown or null key rather than
 * throwing.
 */
package kd.data.rsa.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class DimensionValueTypeTest {

    @Test
    void convertEnumMapsStoredCodes() {
        assertEquals(DimensionValueType.BASEDATA, DimensionValueType.convertEnum("base"));
        assertEquals(DimensionValueType.DATE, DimensionValueType.convertEnum("date"));
        assertEquals(DimensionValueType.TEXT, DimensionValueType.convertEnum("text"));
        assertEquals(DimensionValueType.COMBO, DimensionValueType.convertEnum("combo"));
        assertNull(DimensionValueType.convertEnum("other"));
        assertNull(DimensionValueType.convertEnum(null));
    }

    @Test
    void convertEnumByDimTypeMapsDimensionTypes() {
        // Dimension types 1, 2 and 4 all map to BASEDATA, so this mapping is many-to-one.
        for (String baseData : new String[] {"1", "2", "4"}) {
            assertEquals(DimensionValueType.BASEDATA, DimensionValueType.convertEnumByDimType(baseData));
        }
        assertEquals(DimensionValueType.TEXT, DimensionValueType.convertEnumByDimType("3"));
        assertEquals(DimensionValueType.DATE, DimensionValueType.convertEnumByDimType("5"));
        assertEquals(DimensionValueType.COMBO, DimensionValueType.convertEnumByDimType("6"));
        // Type 7 is not a known type, so this checks the fall-through to null.
        assertNull(DimensionValueType.convertEnumByDimType("7"));
        assertNull(DimensionValueType.convertEnumByDimType(null));
    }
}
