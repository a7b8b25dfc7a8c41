package kd.data.rsa.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.host.HostData;

/**
 * User 1's main post is A1 (210), in the view; user 3's is outside it and user 3 is granted
 * [B, A]; user 4 has only a part-time post and no grant.
 */
class UserHelperTest {

    @BeforeEach
    void loadHostData() {
        HostData.load("src/test/resources/host.json");
    }

    @Test
    void getUserMainOrgMapKeepsMainPostsInTheViewElseFallsBackToPermissions() {
        assertEquals(Map.of(1L, 210L, 3L, 300L, 4L, 100L), UserHelper.getUserMainOrgMap(Set.of(1L, 3L, 4L)));
    }

    @Test
    void getUserMainOrgKeepsAMainPostInTheViewElseFallsBackToPermissions() {
        assertEquals(210L, UserHelper.getUserMainOrg(1L));
        assertEquals(300L, UserHelper.getUserMainOrg(3L));
        assertEquals(100L, UserHelper.getUserMainOrg(4L));
    }

    @Test
    void getUsersIdByUsrGrpIdsGivesEachExistingMemberOnce() {
        assertEquals(Set.of(1L, 3L), UserGroupHelper.getUsersIdByUsrGrpIds(List.of(10L, 11L)));
        assertTrue(UserGroupHelper.getUsersIdByUsrGrpIds(List.of(12L)).isEmpty());
    }
}
