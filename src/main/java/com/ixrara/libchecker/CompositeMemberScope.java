/*
 * Combines a list of mb1 scopes under one name and answers each ob1 query by asking every member
 * in list order. a is true when every member accepts the name, and also when the list is empty. b
 * and c gather results from all members into one collection. t merges the name sets, and a HashSet
 * drops duplicates. toString returns only the given name.
 */
package com.ixrara.libchecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CompositeMemberScope implements ob1 {
    public final List<mb1> members;

    public final String name;

    public CompositeMemberScope(List<? extends mb1> members, String name) {
        // The list is stored as given, not copied, so later changes to it change which members
        // this scope asks.
        this.members = (List<mb1>) members;
        this.name = name;
        members.size();
        sm.i1(members).size();
    }

    @Override
    public boolean a(i70 name) {
        List<mb1> list = this.members;
        if ((list instanceof Collection) && list.isEmpty()) {
            return true;
        }
        // True only when every member accepts the name
        for (mb1 member : list) {
            if (!rz0.Y0(member, name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public List<kb1> b(i70 name) {
        // b collects into a new list and passes it through sm.f1 before returning, while c adds
        // straight into the collection the caller supplies.
        ArrayList arrayList = new ArrayList();
        for (mb1 member : this.members) {
            rz0.D0(member, name, arrayList);
        }
        return sm.f1(arrayList);
    }

    @Override
    public void c(i70 name, Collection<kb1> functions) {
        Iterator<mb1> it = this.members.iterator();
        while (it.hasNext()) {
            rz0.D0(it.next(), name, functions);
        }
    }

    @Override
    public Collection<i70> t(i70 name, o80<? super u51, Boolean> filter) {
        // The order of results is lost, because the names are returned in a HashSet.
        HashSet hashSet = new HashSet();
        Iterator<mb1> it = this.members.iterator();
        while (it.hasNext()) {
            hashSet.addAll(it.next().t(name, filter));
        }
        return hashSet;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
