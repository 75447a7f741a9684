/*
 * Finds a class's methods reflectively by running them through a TypeSpec filter, and separately
 * chains configuration scopes to their parents for name lookups. The static side gathers candidate
 * methods, either declared only or merged up the superclass chain, and tests each one with a fresh
 * MethodMatcher whose skip counter lasts for a single search. The instance side looks a name up in
 * its own ChildConfig first and then in each parent, while the list getters put their own entries
 * before inherited ones.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("rawtypes")
public final class ClassScope {
    private ChildConfig registry;
    private ClassScope parent;

    public ClassScope() {
    }

    /**
     * Merges the class's declared and public methods; when includeFields is set it also merges
     * those of up to intensity superclasses. The counter starts at 0 and stops when it equals
     * intensity, so 2 adds the direct superclass and its superclass, 0 adds none, and a negative
     * value is never reached, so the walk goes to the top of the hierarchy.
     */
    private static List<Method> collectMethods(Class clazz, boolean includeFields, int intensity) {
        Method[] methods = new Method[0];
        if (clazz != null) {
            int i = 0;
            methods = ClassUtils.merge(clazz.getDeclaredMethods(), clazz.getMethods());
            if (!includeFields) {
                return Arrays.asList(methods);
            }
            for (Class c = clazz.getSuperclass(); c != null && i != intensity; c = c.getSuperclass(), i++) {
                methods = ClassUtils.merge(
                        ClassUtils.merge(methods, c.getDeclaredMethods()),
                        c.getMethods()
                );
            }
        }
        return Arrays.asList(methods);
    }

    public static List<Method> findMethods(Class clazz, TypeSpec spec) {
        ArrayList out = new ArrayList();
        addMatchingMethods(clazz, spec, out);
        return out;
    }

    /**
     * A new matcher on every call means each search starts with the spec's full skip count, and
     * one search never uses up the skips of another.
     */
    private static void addMatchingMethods(Class clazz, TypeSpec spec, List<Method> out) {
        MethodMatcher matcher = new MethodMatcher();
        matcher.setFilter(spec);
        collectMatchingMethods(clazz, matcher, out);
    }

    private static void collectMatchingMethods(Class clazz, MethodMatcher matcher, List<Method> out) {
        BaseSpec s = matcher.getFilter();
        List listOfMethods;
        // The superclass walk runs only when the spec's flag is set; otherwise only the class's
        // own declared methods are tested, so inherited public methods are not seen.
        if (s != null && s.isFlag()) {
            listOfMethods = collectMethods(clazz, s.isFlag(), s.getLimit());
        } else {
            listOfMethods = Arrays.asList(clazz.getDeclaredMethods());
        }
        // Matches are added in list order, and which ones are skipped depends on that order;
        // Class.getDeclaredMethods returns methods in no particular order.
        for (Method m : (List<Method>) listOfMethods) {
            if (matcher.matches(m)) {
                out.add(m);
            }
        }
    }

    /**
     * Returns the first method left after the matcher's skips, or null when none is accepted; with
     * a skip count of n this is the (n+1)th accepted method in list order.
     */
    public static Method findMethod(Class clazz, TypeSpec spec) {
        List<Method> list = new ArrayList<>();
        addMatchingMethods(clazz, spec, list);
        if (!list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public final ClassScope getParent() {
        return parent;
    }

    public final String getName() {
        return registry.getName();
    }

    public ClassScope(ChildConfig registry, ClassScope parent) {
        this.registry = registry;
        this.parent = parent;
    }

    /**
     * Walks from this scope up through each parent, so a name in a nearer scope hides the same
     * name further up; returns null when no scope in the chain has it, and findField below walks
     * the fields map the same way.
     */
    public final BridgeObject findEntry(String string) {
        ClassScope node = this;
        BridgeObject object;
        do {
            object = (BridgeObject) node.registry.getObjects().get(string);
            if (object != null) {
                return object;
            }
            node = node.parent;
        } while (node != null);
        return object;
    }

    public final SettingsItem findField(String string) {
        ClassScope classScope = this;
        SettingsItem fieldProxy;
        do {
            fieldProxy = (SettingsItem) classScope.registry.getFields().get(string);
            if (fieldProxy != null) {
                return fieldProxy;
            }
            classScope = classScope.parent;
        } while (classScope != null);
        return fieldProxy;
    }

    /**
     * Own names come first, and the recursion appends every ancestor's; duplicates are kept, so a
     * child with [a] under a parent with [a, b] gives [a, a, b]. getFieldInfos concatenates in the
     * same way.
     */
    public final List<String> getMethodNames() {
        List out = new ArrayList(registry.getMethodNames());
        if (parent != null) {
            out.addAll(parent.getMethodNames());
        }
        return out;
    }

    public final List<AdRule> getFieldInfos() {
        List out = new ArrayList(registry.getFieldInfos());
        if (parent != null) {
            out.addAll(parent.getFieldInfos());
        }
        return out;
    }

    /**
     * Holds the filter for one search and how many accepted methods are still to be skipped;
     * matches lowers that count, so reusing an instance carries over skips already used until
     * setFilter reloads the count.
     */
    static final class MethodMatcher {
        private TypeSpec filter;
        private int remaining;

        private MethodMatcher() {
        }

        public final TypeSpec getFilter() {
            return filter;
        }

        public final void setFilter(TypeSpec filter) {
            this.filter = filter;
            remaining = filter.getCount();
        }

        /**
         * Accepts a method only when it has every required modifier bit, none of the excluded
         * bits, and a return type outside the extra types. The parameter count must equal the mode
         * unless the mode is -1, and a non-null type list must equal the parameter types position
         * by position, using equals rather than assignability. A non-null target must equal the
         * return type when enabled, or otherwise be assignable from it.
         */
        public final boolean matches(Method m) {
            TypeSpec s;
            if (filter != null &&
                    (m.getModifiers() & (s = filter).getRequiredModifiers()) == s.getRequiredModifiers() &&
                    (m.getModifiers() & s.getExcludedModifiers()) == 0 &&
                    !s.getExtraTypes().contains(m.getReturnType())) {
                Class[] paramTypes = m.getParameterTypes();
                TypeSpec s2 = filter;
                if (s2.getMode() == -1 ||
                        s2.getMode() == paramTypes.length) {
                    List<Class> classList = filter.getTypes();
                    if (classList != null) {
                        if (classList.size() != paramTypes.length) {
                            return false;
                        }
                        for (int i = 0; i < classList.size(); i++) {
                            if (!classList.get(i).equals(paramTypes[i])) {
                                return false;
                            }
                        }
                    }
                    TypeSpec s3 = filter;
                    boolean colorMatch = s3.getTarget() == null ||
                            (s3.isEnabled() ?
                                    m.getReturnType().equals(filter.getTarget()) :
                                    filter.getTarget().isAssignableFrom(m.getReturnType()));
                    if (colorMatch) {
                        // Skips the first matches until the configured count is used up.
                        int n = remaining;
                        // With a count of 2, the first two accepted methods bring the counter down
                        // to 0 and return false, and every accepted method after that returns
                        // true.
                        if (n == 0) {
                            return true;
                        }
                        remaining = n - 1;
                    }
                }
            }
            return false;
        }
    }
}
