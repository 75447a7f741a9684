/*
 * Keeps a stack of field lists: push opens an empty frame on top, pop drops the top frame, and
 * addField and removeField act only on the frame at depth.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldStack {

    private List<List<Field>> frames;
    /**
     * Index of the top frame; the constructor starts it at 0 with one empty frame.
     */
    private int depth;

    public FieldStack() {
        this.frames = new ArrayList<>();
        this.frames.add(0, new ArrayList());
        this.depth = 0;
    }

    final void pop() {
        this.frames.remove(this.depth);
        this.depth--;
    }

    final void removeField(Field field) {
        this.frames.get(this.depth).remove(field);
    }

    final List<List<Field>> getFrames() {
        return this.frames;
    }

    final void addField(Field field) {
        this.frames.get(this.depth).add(field);
    }

    final void push() {
        int i = this.depth + 1;
        this.depth = i;
        this.frames.add(i, new ArrayList());
    }
}
