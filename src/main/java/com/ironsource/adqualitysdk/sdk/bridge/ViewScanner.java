/*
 * Finds views of a given class in an activity's or view's hierarchy, and walks up from a view to
 * its root or to its owning Activity. Each search is carried out by collectViews, a depth-first
 * walk over a root's descendants. It tests each child with matchesView (class, allowed ids,
 * excluded class names, class-name prefix) and appends matches to a list the caller supplies.
 * Activity searches may first try one view by id, then climb from the content view to the topmost
 * ViewGroup and search the whole window tree.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewScanner
{
    /**
     * Scratch rectangle shared by every call to isVisibleOnScreen; each call overwrites it, so its
     * contents mean nothing between calls.
     */
    private static Rect visibleRect = new Rect();

    /**
     * Searches the activity's whole window tree with no anchor id (-1) and no prefix, and collects
     * every match. The visibleOnly flag reaches collectViews as its descend argument, so it only
     * decides whether children of a matched view are searched too; no visibility test is made.
     */
    public static <E extends View> void collectViewsInActivity(Activity activity, Class<E> viewClass,
                                                               boolean visibleOnly, List<Integer> allowedIds,
                                                               List<String> skipClassNames, List<E> output) {
        collectViewsFromActivity(activity, viewClass, -1, null,
                false, visibleOnly, allowedIds, skipClassNames, output);
    }

    /**
     * Returns the first descendant of rootView that is an instance of viewClass, or null; rootView
     * itself is never tested. Because the search stops at the first match, it ends before the
     * descend flag (topLevelOnly here) would be read for that match.
     */
    public static <E extends View> E findView(View rootView, Class<E> viewClass, boolean topLevelOnly) {
        final List<E> result = new ArrayList<E>();
        collectViewsOfClass(rootView, viewClass, true, topLevelOnly, null, null, result);
        if (!result.isEmpty()) {
            return result.get(0);
        }
        return null;
    }

    /**
     * Returns null when the activity has no view with the platform content id.
     */
    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Compares the exact runtime class name, so a subclass of an excluded class is not excluded; a
     * null list excludes nothing.
     */
    private static boolean isExcludedClass(List<String> skipClassNames, View v) {
        return skipClassNames != null && skipClassNames.contains(v.getClass().getName());
    }

    /**
     * Returns the first match, or null. It tries the view with preferredId and that view's subtree
     * before the whole window tree; -1 as preferredId goes straight to the window tree. Children
     * of a matched view are not searched, and no id filter applies.
     */
    public static <E extends View> E findFirstInActivity(Activity activity, Class<E> viewClass,
                                                         int preferredId, List<String> skipClassNames,
                                                         String requiredClassPrefix) {
        final List<E> result = new ArrayList<E>();
        collectViewsFromActivity(activity,viewClass, preferredId, requiredClassPrefix,
                true, false, null, skipClassNames, result);
        if (result.size() > 0) {
            return result.get(0);
        }
        return null;
    }

    /**
     * True when some part of the view is visible on screen, as getGlobalVisibleRect reports; that
     * call overwrites the hit rect written just before it, so only the second call decides the
     * result.
     */
    public static boolean isVisibleOnScreen(View v) {
        v.getHitRect(visibleRect);
        return v.getGlobalVisibleRect(visibleRect);
    }

    /**
     * Walks root's descendants depth-first in child order; root itself is never matched, and a
     * root that is null or not a ViewGroup adds nothing. A matching child is added, and with
     * stopOnMatch the loop ends there; otherwise, with descend, its subtree is searched with
     * stopOnMatch off. A non-matching child is always searched into, and stopOnMatch is passed
     * down.
     */
    public static <E extends View> void collectViews(View root, Class<E> viewClass,
                                                     String requiredClassPrefix, boolean stopOnMatch,
                                                     boolean descend, List<Integer> allowedIds,
                                                     List<String> filteredClassNames, List<E> output) {
        if (root instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) root;
            for (int childIndex = 0; childIndex < vg.getChildCount(); childIndex++) {
                View child = vg.getChildAt(childIndex);
                if (matchesView(child, viewClass, requiredClassPrefix, allowedIds, filteredClassNames)) {
                    output.add(viewClass.cast(child));
                    if (stopOnMatch) {
                        break;
                    }
                    if (descend) {
                        collectViews(child, viewClass, requiredClassPrefix, false, true, allowedIds, filteredClassNames, output);
                    }
                }
                else {
                    collectViews(child, viewClass, requiredClassPrefix, stopOnMatch, descend, allowedIds, filteredClassNames, output);
                    // Checks the whole output list, not just what this subtree added, so with
                    // stopOnMatch any entry already in the list ends the loop after the first
                    // non-matching child.
                    if (output != null && output.size() > 0 && stopOnMatch) {
                        break;
                    }
                }
            }
        }
    }

    private static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * With fallbackId -1 only the window tree is searched. Otherwise the view with that id is
     * tested itself and then searched below. With returnFirst, any result found there ends the
     * call before the window tree is searched.
     */
    public static <E extends View> void collectViewsFromActivity(Activity activity, Class<E> targetClass,
                                                                 int fallbackId, String requiredClassPrefix,
                                                                 boolean returnFirst, boolean traverseChildren,
                                                                 List<Integer> allowedIds, List<String> filteredClassNames,
                                                                 List<E> output) {
        if (fallbackId != -1) {
            final View anchor = activity.findViewById(fallbackId);
            if (targetClass.isInstance(anchor)) {
                output.add(targetClass.cast(anchor));
                if (returnFirst) {
                    return;
                }
            }
            // anchor is null when no view has fallbackId, and collectViews then adds nothing.
            collectViews(anchor, targetClass, requiredClassPrefix,
                    returnFirst, traverseChildren, allowedIds, filteredClassNames, output);
            if (output.size() > 0 && returnFirst) {
                return;
            }
        }
        // The content view is only a starting point: collectViewsFromRoot climbs from it to the
        // topmost ViewGroup, so views outside the content frame are searched too.
        final View fallbackContent = activity.findViewById(android.R.id.content);
        if (fallbackContent != null) {
            collectViewsFromRoot(fallbackContent, targetClass, requiredClassPrefix, returnFirst,
                    traverseChildren, allowedIds, filteredClassNames, output);
        }
    }

    /**
     * Climbs while the parent is a View, and stops at the first view whose parent is null or not a
     * View; returns v itself when v has no parent.
     */
    public static View getRootView(View v) {
        View rootView = v;
        while (rootView.getParent() instanceof View) {
            rootView = (View) rootView.getParent();
        }
        return rootView;
    }

    /**
     * Climbs while the parent is a ViewGroup, then searches below that ancestor; the topmost
     * ancestor itself is never matched.
     */
    private static <E extends View> void collectViewsFromRoot(View v, Class<E> targetClass, String requiredClassPrefix,
                                                              boolean returnFirst, boolean depthSearch, List<Integer> allowedIds,
                                                              List<String> filteredClassNames, List<E> output) {
        View rootView = v;
        while (rootView.getParent() != null && rootView.getParent() instanceof ViewGroup) {
            rootView = (View) rootView.getParent();
        }
        collectViews(rootView, targetClass, requiredClassPrefix, returnFirst, depthSearch, allowedIds,
                filteredClassNames, output);
    }

    public static <E extends View> void collectViewsOfClass(View root, Class<E> viewClass, boolean stopAtFirst,
                                                            boolean recursive, List<Integer> whitelist,
                                                            List<String> blacklist, List<E> resultList) {
        collectViews(root, viewClass, null,stopAtFirst, recursive,
                whitelist, blacklist, resultList);
    }

    /**
     * All four tests must pass: v is an instance of viewClass; its id is in whitelist, unless
     * whitelist is null or empty; its exact class name is not in blacklist; and its class name
     * starts with namePrefix, unless namePrefix is null. E.g. with namePrefix "android.webkit." a
     * plain android.webkit.WebView passes, but a WebView subclass declared in another package
     * fails.
     */
    public static <E extends View> boolean matchesView(View view, Class<E> viewClass,
                                                       String namePrefix, List<Integer> whitelist, List<String> blacklist) {
        return viewClass.isInstance(view)
                && (isNullOrEmpty(whitelist) || whitelist.contains(view.getId()))
                && !isExcludedClass(blacklist, view)
                && (namePrefix == null || view.getClass().getName().startsWith(namePrefix));
    }

    /**
     * Climbs to the content view or the topmost View, then unwraps ContextWrapper base contexts
     * until one is an Activity. Failing that, it looks for a content view inside view's own
     * subtree and accepts that view's context only when it is directly an Activity. Returns null
     * for a null view or when both attempts fail.
     */
    public static Activity getActivity(View view) {
        if (view != null) {
            View rootView = view;
            while (rootView.getId() != android.R.id.content
                    && rootView.getParent() instanceof View) { // stop at the content view or the topmost view
                rootView = (View) rootView.getParent();
            }
            Context context = rootView.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // try again - search for only a content view
            View contentView = view.findViewById(android.R.id.content);
            if (contentView != null) {
                Context ctx = contentView.getContext();
                if (ctx instanceof Activity) {
                    return (Activity) ctx;
                }
            }
        }
        return null;
    }

}
