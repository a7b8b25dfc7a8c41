/*
 * Tests the org lookups against the org tree and grants described in the class comment. The
 * current user is set on the shared RequestContext before each permission query. Whole-tree lists
 * come in tree order, while a user's granted orgs keep their grant order. The all-subordinate
 * lists leave out the root, 100.
 */
package kd.data.rsa.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.host.HostData;

/**
 * Org tree R(100) > A(200) > A1(210), R > B(300); users: 1 admin, 2 granted all orgs, 3 granted
 * [B, A], 4 no grant.
 */
class OrgHelperTest {

    static final String ENTITY = "rsa_evalwith";

    static final String PERM_ITEM = "47150e89000000ac";

    @BeforeEach
    void loadHostData() {
        HostData.load("src/test/resources/host.json");
    }

    /**
     * RequestContext holds one shared instance, so the user set here stays in place for later
     * calls until it is set again.
     */
    private static List<Long> permOrgsOf(long userId) {
        RequestContext.get().setCurrUserId(userId);
        return OrgHelper.getPermOrgList(ENTITY, PERM_ITEM);
    }

    private static Set<Long> permSubOrgsOf(long userId) {
        RequestContext.get().setCurrUserId(userId);
        return new HashSet<>(OrgHelper.getPermSubOrgList(ENTITY, PERM_ITEM));
    }

    @Test
    void getPermOrgListGivesEveryOrgToAdminsAndAllOrgGrantsElseTheGrantedOrgs() {
        assertEquals(List.of(100L, 200L, 210L, 300L), permOrgsOf(1));
        assertEquals(List.of(100L, 200L, 210L, 300L), permOrgsOf(2));
        // User 3's orgs come in grant order, B before A, not in tree order.
        assertEquals(List.of(300L, 200L), permOrgsOf(3));
    }

    @Test
    void getSingleUserPermOrgGivesTheFirstGrantedOrgElseTheRoot() {
        assertEquals(100L, OrgHelper.getSingleUserPermOrg(1, ENTITY, PERM_ITEM));
        assertEquals(100L, OrgHelper.getSingleUserPermOrg(2, ENTITY, PERM_ITEM));
        // User 3 gets its first grant, B (300). User 4 has no grant and falls back to the root,
        // 100.
        assertEquals(300L, OrgHelper.getSingleUserPermOrg(3, ENTITY, PERM_ITEM));
        assertEquals(100L, OrgHelper.getSingleUserPermOrg(4, ENTITY, PERM_ITEM));
    }

    @Test
    void getPermSubOrgListAddsTheSubordinatesOfTheGrantedOrgs() {
        assertEquals(Set.of(200L, 210L, 300L), permSubOrgsOf(1));
        assertEquals(Set.of(200L, 210L, 300L), permSubOrgsOf(2));
        // Granted org A (200) brings in its subordinate A1 (210); comparing sets ignores the
        // order.
        assertEquals(Set.of(300L, 200L, 210L), permSubOrgsOf(3));
    }

    @Test
    void orgTreeLists() {
        assertEquals(List.of(100L, 200L, 210L, 300L), OrgHelper.getAllOrgList());
        assertEquals(Set.of(200L, 210L, 300L), new HashSet<>(OrgHelper.getAllSubOrgList()));
        // The list from getSubOrgList includes the given org itself.
        assertEquals(List.of(200L, 210L), OrgHelper.getSubOrgList(List.of(200L)));
    }

    @Test
    void filterOrgDutyKeepsTheOrgsOfTheRsaView() {
        // Org 900 is not in the view and is dropped; the kept ids stay in input order.
        assertEquals(List.of(210L, 300L), OrgHelper.filterOrgDuty(List.of(210L, 900L, 300L)));
    }

    @Test
    void isLeafTellsWhetherAnOrgHasSubordinates() {
        assertTrue(OrgHelper.isLeaf(210L));
        assertFalse(OrgHelper.isLeaf(200L));
    }
}
