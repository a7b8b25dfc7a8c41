/*
 * Reads app parameters from the bos_appparam records, and checks that getRealtimeTrans gives null,
 * not false, when no records are present.
 */
package kd.data.rsa.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.host.HostData;

class SystemParamHelperTest {

    @BeforeEach
    void loadHostData() {
        HostData.load("src/test/resources/host.json");
    }

    @Test
    void readsTheAppParametersOfTheRootOrg() {
        assertEquals(Boolean.TRUE, SystemParamHelper.getRealtimeTrans());
        // Whole numbers in the host file read as Long, hence 50L.
        assertEquals(50L, SystemParamHelper.getParam("scanlimit"));
        HostData.records("bos_appparam").clear();
        assertNull(SystemParamHelper.getRealtimeTrans());
    }
}
