/*
 * Finds fields of a class by reflection, matching either a MethodSignature spec or a type-name
 * prefix, and makes each match accessible. Every lookup gets candidate fields from fieldsOf, which
 * returns either the class's own fields or a walk up its hierarchy. Each candidate then goes
 * through a FieldFilter, and the hits are collected. The single-result lookups share one result
 * list per instance and reuse one filter or signature, so they run under a class-level lock and
 * return only the first hit.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {

    /**
     * Scratch list shared by findFirstField and findFieldByType. It is cleared at the start of
     * each call, so it only ever holds the latest lookup's hits.
     */
    private List<Field> cachedFields;
    /**
     * Reused by collectFields; setSpec rebinds it to the caller's spec on every call.
     */
    private FieldFilter filter;
    /**
     * Reused by findField, which overwrites only its return type, so its other settings stay as a
     * fresh MethodSignature left them.
     */
    private MethodSignature typeFilter;

    private void collectFields(Class c, MethodSignature spec, List<Field> destination) {
        synchronized (FieldFinder.class) {
            if (this.filter == null) {
                this.filter = new FieldFilter();
            }
            // setSpec also resets the skip counter to the spec's param count, so no skipping
            // carries over from an earlier lookup.
            this.filter.setSpec(spec);
            collectMatching(c, this.filter, destination);
        }
    }

    /**
     * Returns the first field whose type fits returnType under the defaults of a fresh
     * MethodSignature, or null when none fits.
     */
    public final <T> Field findField(Class c, Class<T> returnType) {
        Field firstField;
        synchronized (Clock.class) {
            if (this.typeFilter == null) {
                this.typeFilter = new MethodSignature();
            }
            this.typeFilter.setReturnType(returnType);
            firstField = findFirstField(c, this.typeFilter);
        }
        return firstField;
    }

    public final Field findFieldByType(final Class c, final String typeName) {
        FieldFilter nameFilter = new FieldFilter() {
            @Override
            public final boolean matches(Field field) {
                // The prefix test ignores case, so a typeName of "java.lang.str" matches a String
                // field. This filter never gets a spec, so getSpec is null and only the class's
                // own declared fields are searched.
                return field.getType().getName().toLowerCase().startsWith(typeName.toLowerCase());
            }
        };
        synchronized (FieldFinder.class) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList();
            }
            // Clearing before collecting keeps hits from a previous lookup out of the result.
            this.cachedFields.clear();
            collectMatching(c, nameFilter, this.cachedFields);
            if (this.cachedFields.isEmpty()) {
                return null;
            }
            Field field = this.cachedFields.get(0);
            return field;
        }
    }

    /**
     * Unlike the single-result lookups, this one fills a new list on each call, so the caller owns
     * the whole result.
     */
    public final List<Field> getFields(Class c, MethodSignature spec) {
        List<Field> destination = new ArrayList();
        collectFields(c, spec, destination);
        return destination;
    }

    /**
     * Climbs from c to the first class for which ClassUtils.isListed is true and gathers fields
     * from there; if no such class exists the result is empty. Declared and public fields are
     * concatenated, and an Error from either lookup just leaves that part out. With includeSuper,
     * up to maxDepth superclasses are added: 2 adds parent and grandparent, 0 adds none, and a
     * negative value never equals depth, so the walk goes to the top.
     */
    public static Field[] getFieldsInHierarchy(Class c, boolean includeSuper, int maxDepth, List<String> excluded) {
        Class cls = c;
        while (cls != null && !ClassUtils.isListed(cls, excluded)) {
            cls = cls.getSuperclass();
        }
        int depth = 0;
        if (cls == null) {
            return new Field[0];
        }
        Field[] declaredFields = new Field[0];
        Field[] fields = new Field[0];
        try {
            declaredFields = cls.getDeclaredFields();
        } catch (Error e) {
        }
        try {
            fields = cls.getFields();
        } catch (Error e2) {
        }
        declaredFields = ClassUtils.concat(declaredFields, fields);
        if (!includeSuper) {
            return declaredFields;
        }
        for (Class superclass = cls.getSuperclass(); superclass != null && depth != maxDepth; superclass = superclass.getSuperclass(), depth++) {
            try {
                declaredFields = ClassUtils.concat(declaredFields, superclass.getDeclaredFields());
            } catch (Error e3) {
            }
            try {
                declaredFields = ClassUtils.concat(declaredFields, superclass.getFields());
            } catch (Error e4) {
            }
        }
        return declaredFields;
    }

    /**
     * Fills the shared list under the lock and returns only its first element, so callers never
     * hold the list itself.
     */
    public final Field findFirstField(Class c, MethodSignature spec) {
        synchronized (FieldFinder.class) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList();
            }
            this.cachedFields.clear();
            collectFields(c, spec, this.cachedFields);
            if (this.cachedFields.isEmpty()) {
                return null;
            }
            Field field = this.cachedFields.get(0);
            return field;
        }
    }

    public static com.ironsource.adqualitysdk.sdk.bridge.MethodSignature.MethodSignatureBuilder newSpecBuilder() {
        return new com.ironsource.adqualitysdk.sdk.bridge.MethodSignature.MethodSignatureBuilder();
    }

    private void collectMatching(Class cls, FieldFilter fieldFilter, List<Field> list) {
        for (Field field : fieldsOf(cls, fieldFilter.getSpec())) {
            if (fieldFilter.matches(field)) {
                // Making each match accessible lets callers read or write private fields without
                // Java access checks failing.
                field.setAccessible(true);
                list.add(field);
            }
        }
    }

    /**
     * Without a spec, or with superclasses off, only c's declared fields are used, falling back to
     * its public fields if getDeclaredFields throws an Error. Otherwise the hierarchy walk runs
     * with a null exclusion list.
     */
    private static Field[] fieldsOf(Class c, MethodSignature spec) {
        if (spec == null || !spec.includeSuperclasses()) {
            try {
                return c.getDeclaredFields();
            } catch (Error e) {
                return c.getFields();
            }
        }
        return getFieldsInHierarchy(c, spec.includeSuperclasses(), spec.maxDepth(), null);
    }

    class FieldFilter {
        /**
         * How many qualifying fields are still to be rejected before matches starts returning
         * true.
         */
        private int remaining;
        private MethodSignature spec;

        private FieldFilter() {
        }

        /**
         * A field qualifies when it has every required modifier bit, none of the excluded bits, a
         * type not in the spec's param types, and a type equal to (exact) or assignable to the
         * return type. The first remaining qualifying fields are counted down and rejected. With a
         * param count of 2 and three qualifying fields, the first two return false and the third
         * returns true.
         */
        public boolean matches(Field field) {
            if (this.spec != null && (field.getModifiers() & this.spec.requiredModifiers()) == this.spec.requiredModifiers() && (field.getModifiers() & this.spec.excludedModifiers()) == 0 && !this.spec.getParamTypes().contains(field.getType())) {
                if (this.spec.isExactReturn()) {
                    if (!field.getType().equals(this.spec.getReturnType())) {
                        return false;
                    }
                } else if (!this.spec.getReturnType().isAssignableFrom(field.getType())) {
                    return false;
                }
                int i = this.remaining;
                if (i == 0) {
                    return true;
                }
                this.remaining = i - 1;
            }
            return false;
        }

        public final void setSpec(MethodSignature methodSignature) {
            this.spec = methodSignature;
            this.remaining = methodSignature.getParamCount();
        }

        public final MethodSignature getSpec() {
            return this.spec;
        }
    }
}
