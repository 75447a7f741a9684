/*
 * Gives the bridge string helpers that read positional arguments with getArg and delegate to
 * Resolver or the field cache. Where the second argument may be a String or a List, a String is
 * passed directly and a List is wrapped in a JSONArray first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

public final class StringFunctions extends BaseFunction {

    public static int compareStrings(List<Object> arguments) {
        return Resolver.compare(getArg(arguments, 0, String.class), getArg(arguments, 1, String.class));
    }

    public static List<String> splitString(List<Object> arguments) {
        String string = getArg(arguments, 0, String.class);
        // instanceof is false for null, so a null second argument takes the List branch; a missing
        // one makes get throw.
        if (arguments.get(1) instanceof String) {
            return Resolver.split(string, getArg(arguments, 1, String.class));
        }
        return Resolver.split(string, new JSONArray(getArg(arguments, 1, List.class)));
    }

    public static String joinStrings(List<Object> arguments) {
        String array = getArg(arguments, 0, String.class);
        boolean addDelimiter = true;
        // The optional third argument must be a Boolean; when absent the flag defaults to true.
        if (arguments.size() > 2) {
            addDelimiter = getArg(arguments, 2, Boolean.class);
        }
        if (arguments.get(1) instanceof String) {
            return Resolver.join(array, getArg(arguments, 1, String.class), addDelimiter);
        }
        return Resolver.join(array, new JSONArray(getArg(arguments, 1, List.class)), addDelimiter);
    }

    public static List<String> findInRegistry(List<Object> arguments) {
        // Fetched as Object, so a pattern of any type, or null, reaches find untouched.
        Object rgx = getArg(arguments, 0, Object.class);
        List<String> subjects = getArg(arguments, 1, List.class);
        // Unboxing to int requires index 2 to hold a non-null Integer.
        int before = getArg(arguments, 2, Integer.class);
        return CacheRegistry.getInstance().getFieldCache().find(rgx, subjects, before);
    }
}
