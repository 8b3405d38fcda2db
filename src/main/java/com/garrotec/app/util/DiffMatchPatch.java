/*
 * Computes a character-level edit script between two strings and can coarsen it afterwards.
 * diffMain strips the shared prefix and suffix and hands the differing middle to compute, which
 * settles empty, contained and one-character cases directly and otherwise calls bisect. bisect
 * finds where a forward and a reverse shortest-edit search meet and recurses through bisectSplit
 * back into diffMain on both halves. Every diffMain result passes through cleanupMerge, which
 * normalises runs of edits. diffCleanupEfficiency is not called by diffMain; a caller runs it on a
 * finished list, and it reads the mutable diffEditCost threshold.
 */
package com.garrotec.app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Character diff of two texts (Myers' O(ND) algorithm after trimming the common prefix and
 * suffix), with the "efficiency" clean-up that folds short equalities between edits into the
 * edits, so a changed listing text shows a few readable blocks instead of scattered letters.
 */
public class DiffMatchPatch {

    /**
     * Cost of one edit operation counted in characters. diffCleanupEfficiency folds an equality
     * shorter than this into its neighbouring edits.
     */
    public short diffEditCost = 4;

    public enum Operation {
        DELETE, INSERT, EQUAL
    }

    /**
     * Diff objects are mutable: cleanupMerge and diffCleanupEfficiency rewrite the text and
     * operation of existing instances, so references taken from a list before a clean-up see the
     * changed values.
     */
    public static class Diff {
        public Operation operation;
        public String text;

        public Diff(Operation operation, String text) {
            this.operation = operation;
            this.text = text;
        }

        @Override
        public String toString() {
            return "Diff(" + operation + ",\"" + text + "\")";
        }
    }

    /**
     * Differences that turn text1 into text2, in order: EQUAL parts are in both, DELETE parts only
     * in text1, INSERT parts only in text2.
     */
    public LinkedList<Diff> diffMain(String text1, String text2) {
        LinkedList<Diff> diffs = new LinkedList<>();
        // Equal inputs skip all work; two empty strings give an empty list rather than an empty
        // EQUAL. Null input is not accepted, as equals is called on text1.
        if (text1.equals(text2)) {
            if (!text1.isEmpty()) {
                diffs.add(new Diff(Operation.EQUAL, text1));
            }
            return diffs;
        }
        int prefixLength = commonPrefix(text1, text2);
        String prefix = text1.substring(0, prefixLength);
        text1 = text1.substring(prefixLength);
        text2 = text2.substring(prefixLength);
        // The suffix is measured after the prefix is cut, so the two never overlap: for "aa" and
        // "aaa" the prefix takes 2 characters and the suffix 0.
        int suffixLength = commonSuffix(text1, text2);
        String suffix = text1.substring(text1.length() - suffixLength);
        text1 = text1.substring(0, text1.length() - suffixLength);
        text2 = text2.substring(0, text2.length() - suffixLength);

        // Example: "abcXdef" and "abcYdef" leave "X" and "Y" here, compute returns DELETE "X",
        // INSERT "Y", and the prefix and suffix equalities are put back around them.
        diffs = compute(text1, text2);
        if (!prefix.isEmpty()) {
            diffs.addFirst(new Diff(Operation.EQUAL, prefix));
        }
        if (!suffix.isEmpty()) {
            diffs.addLast(new Diff(Operation.EQUAL, suffix));
        }
        // Recursion through bisectSplit concatenates separately diffed halves, and this merge
        // joins the neighbouring parts of the same kind that such joins leave.
        cleanupMerge(diffs);
        return diffs;
    }

    /**
     * Turns equalities that cost more to show than to fold (shorter than diffEditCost with edits on
     * both sides, or shorter than half of it with edits on three of the four sides) into a
     * delete plus an insert, then merges the result. Changes the list in place.
     */
    public void diffCleanupEfficiency(List<Diff> diffs) {
        if (diffs.isEmpty()) {
            return;
        }
        // Works on an ArrayList copy for indexed inserts; the Diff objects themselves are shared
        // with the caller's list.
        ArrayList<Diff> list = new ArrayList<>(diffs);
        boolean changes = false;
        // Stack of indices of short equalities that may still be folded; the pre and post flags
        // say whether a delete or insert lies before and after the latest one.
        ArrayList<Integer> equalities = new ArrayList<>();
        String lastEquality = null;
        boolean preIns = false;
        boolean preDel = false;
        boolean postIns = false;
        boolean postDel = false;
        int pointer = 0;
        while (pointer < list.size()) {
            Diff diff = list.get(pointer);
            if (diff.operation == Operation.EQUAL) {
                // An equality becomes a candidate only when it is shorter than diffEditCost and an
                // edit came directly before it; the edits seen since the last equality become its
                // pre flags.
                if (diff.text.length() < diffEditCost && (postIns || postDel)) {
                    equalities.add(pointer);
                    preIns = postIns;
                    preDel = postDel;
                    lastEquality = diff.text;
                } else {
                    equalities.clear();
                    lastEquality = null;
                }
                postIns = false;
                postDel = false;
            } else {
                if (diff.operation == Operation.DELETE) {
                    postDel = true;
                } else {
                    postIns = true;
                }
                int sides = (preIns ? 1 : 0) + (preDel ? 1 : 0) + (postIns ? 1 : 0) + (postDel ? 1 : 0);
                if (lastEquality != null
                        && ((preIns && preDel && postIns && postDel)
                        || (lastEquality.length() < diffEditCost / 2 && sides == 3))) {
                    int at = equalities.remove(equalities.size() - 1);
                    // The equality becomes a DELETE plus an INSERT of the same text; stored
                    // indices below at stay valid because the new element goes in at at. The
                    // example then merges to DELETE "abxyef", INSERT "cdxygh".
                    list.add(at, new Diff(Operation.DELETE, lastEquality));
                    list.get(at + 1).operation = Operation.INSERT;
                    lastEquality = null;
                    // When both edit kinds preceded the candidate, the fold leaves a run holding
                    // both kinds, so the post flags are set, earlier candidates are dropped and
                    // scanning simply continues.
                    if (preIns && preDel) {
                        postIns = true;
                        postDel = true;
                        equalities.clear();
                    } else {
                        if (!equalities.isEmpty()) {
                            equalities.remove(equalities.size() - 1);
                        }
                        // Otherwise the scan resumes just after the last remaining earlier
                        // candidate, or at the start when -1 is incremented to 0, so equalities
                        // next to the grown edit block are tested again.
                        pointer = equalities.isEmpty() ? -1 : equalities.get(equalities.size() - 1);
                        postIns = false;
                        postDel = false;
                    }
                    changes = true;
                }
            }
            pointer++;
        }
        if (changes) {
            cleanupMerge(list);
        }
        diffs.clear();
        diffs.addAll(list);
    }

    private LinkedList<Diff> compute(String text1, String text2) {
        LinkedList<Diff> diffs = new LinkedList<>();
        if (text1.isEmpty()) {
            diffs.add(new Diff(Operation.INSERT, text2));
            return diffs;
        }
        if (text2.isEmpty()) {
            diffs.add(new Diff(Operation.DELETE, text1));
            return diffs;
        }
        String longText = text1.length() > text2.length() ? text1 : text2;
        String shortText = text1.length() > text2.length() ? text2 : text1;
        // Because diffMain already removed shared ends, a match is never at index 0 nor at the
        // very end, so both outer pieces are non-empty: "abcdef" against "cd" gives DELETE "ab",
        // EQUAL "cd", DELETE "ef".
        int i = longText.indexOf(shortText);
        if (i != -1) {
            // The shorter text lies inside the longer one.
            Operation op = text1.length() > text2.length() ? Operation.DELETE : Operation.INSERT;
            diffs.add(new Diff(op, longText.substring(0, i)));
            diffs.add(new Diff(Operation.EQUAL, shortText));
            diffs.add(new Diff(op, longText.substring(i + shortText.length())));
            return diffs;
        }
        // A one-character short text not found in the long one shares no character with it, so a
        // plain replace is the whole answer.
        if (shortText.length() == 1) {
            diffs.add(new Diff(Operation.DELETE, text1));
            diffs.add(new Diff(Operation.INSERT, text2));
            return diffs;
        }
        return bisect(text1, text2);
    }

    /**
     * Finds the middle snake of the shortest edit path, walking from both ends, and diffs the two
     * halves on each side of it.
     */
    private LinkedList<Diff> bisect(String text1, String text2) {
        int length1 = text1.length();
        int length2 = text2.length();
        // maxD is half the combined length rounded up, the most steps either search needs before
        // they meet; for lengths 3 and 2 it is 3, giving arrays of 6 with diagonal 0 at index 3.
        int maxD = (length1 + length2 + 1) / 2;
        int vOffset = maxD;
        int vLength = 2 * maxD;
        // v1[k] and v2[k] hold the furthest x reached on diagonal k (y = x - k) by the forward
        // search and by the reverse search, whose x counts from the end of text1; -1 means not
        // reached.
        int[] v1 = new int[vLength];
        int[] v2 = new int[vLength];
        Arrays.fill(v1, -1);
        Arrays.fill(v2, -1);
        // Seeding diagonal 1 with 0 makes the d = 0 step start at x = 0 on diagonal 0.
        v1[vOffset + 1] = 0;
        v2[vOffset + 1] = 0;
        int delta = length1 - length2;
        // With an odd total, the forward path meets the reverse one; with an even total, the
        // reverse path meets the forward one.
        boolean front = delta % 2 != 0;
        // The start and end counters shrink the diagonal range by 2 from one side once a path runs
        // past the bottom or right edge of the edit grid.
        int k1start = 0;
        int k1end = 0;
        int k2start = 0;
        int k2end = 0;
        for (int d = 0; d < maxD; d++) {
            for (int k1 = -d + k1start; k1 <= d - k1end; k1 += 2) {
                int k1Offset = vOffset + k1;
                int x1;
                // Takes the better of moving down from diagonal k+1 (an insert) or right from k-1
                // (a delete), then slides along matching characters.
                if (k1 == -d || (k1 != d && v1[k1Offset - 1] < v1[k1Offset + 1])) {
                    x1 = v1[k1Offset + 1];
                } else {
                    x1 = v1[k1Offset - 1] + 1;
                }
                int y1 = x1 - k1;
                while (x1 < length1 && y1 < length2 && text1.charAt(x1) == text2.charAt(y1)) {
                    x1++;
                    y1++;
                }
                v1[k1Offset] = x1;
                if (x1 > length1) {
                    k1end += 2;
                } else if (y1 > length2) {
                    k1start += 2;
                } else if (front) {
                    // Forward diagonal k1 meets reverse diagonal delta - k1; once the forward x
                    // reaches the reverse x converted to forward coordinates, the paths overlap
                    // and x1, y1 is a split point.
                    int k2Offset = vOffset + delta - k1;
                    if (k2Offset >= 0 && k2Offset < vLength && v2[k2Offset] != -1) {
                        int x2 = length1 - v2[k2Offset];
                        if (x1 >= x2) {
                            return bisectSplit(text1, text2, x1, y1);
                        }
                    }
                }
            }
            for (int k2 = -d + k2start; k2 <= d - k2end; k2 += 2) {
                int k2Offset = vOffset + k2;
                int x2;
                if (k2 == -d || (k2 != d && v2[k2Offset - 1] < v2[k2Offset + 1])) {
                    x2 = v2[k2Offset + 1];
                } else {
                    x2 = v2[k2Offset - 1] + 1;
                }
                int y2 = x2 - k2;
                while (x2 < length1 && y2 < length2
                        && text1.charAt(length1 - x2 - 1) == text2.charAt(length2 - y2 - 1)) {
                    x2++;
                    y2++;
                }
                v2[k2Offset] = x2;
                if (x2 > length1) {
                    k2end += 2;
                } else if (y2 > length2) {
                    k2start += 2;
                } else if (!front) {
                    int k1Offset = vOffset + delta - k2;
                    if (k1Offset >= 0 && k1Offset < vLength && v1[k1Offset] != -1) {
                        int x1 = v1[k1Offset];
                        // This is y1 = x1 - k1, with k1 recovered from its array offset.
                        int y1 = vOffset + x1 - k1Offset;
                        x2 = length1 - x2;
                        if (x1 >= x2) {
                            return bisectSplit(text1, text2, x1, y1);
                        }
                    }
                }
            }
        }
        // No common part at all.
        LinkedList<Diff> diffs = new LinkedList<>();
        diffs.add(new Diff(Operation.DELETE, text1));
        diffs.add(new Diff(Operation.INSERT, text2));
        return diffs;
    }

    private LinkedList<Diff> bisectSplit(String text1, String text2, int x, int y) {
        // Each half goes back through diffMain, so it gets its own prefix and suffix trimming and
        // may bisect again; the joined list is merged when the calling diffMain reaches
        // cleanupMerge.
        LinkedList<Diff> diffs = diffMain(text1.substring(0, x), text2.substring(0, y));
        diffs.addAll(diffMain(text1.substring(x), text2.substring(y)));
        return diffs;
    }

    /**
     * Joins neighbouring parts of the same kind, moves text that a delete and an insert share at
     * either end into the equalities, and slides single edits sideways where that removes an
     * equality.
     */
    private void cleanupMerge(List<Diff> diffs) {
        // An empty EQUAL sentinel makes the final run of edits flush through the EQUAL branch; it
        // is removed afterwards if it is still empty.
        diffs.add(new Diff(Operation.EQUAL, ""));
        int pointer = 0;
        int countDelete = 0;
        int countInsert = 0;
        String textDelete = "";
        String textInsert = "";
        while (pointer < diffs.size()) {
            Diff diff = diffs.get(pointer);
            switch (diff.operation) {
                case INSERT:
                    countInsert++;
                    textInsert += diff.text;
                    pointer++;
                    break;
                case DELETE:
                    countDelete++;
                    textDelete += diff.text;
                    pointer++;
                    break;
                case EQUAL:
                    // Only runs of two or more edits are rebuilt; a lone edit is kept as it is.
                    if (countDelete + countInsert > 1) {
                        if (countDelete != 0 && countInsert != 0) {
                            // Text shared at the start of insert and delete moves into the
                            // equality before the run, or into a new EQUAL at index 0, which
                            // shifts pointer by one. Example: DELETE "abc", INSERT "abd" becomes
                            // EQUAL "ab", DELETE "c", INSERT "d".
                            int common = commonPrefix(textInsert, textDelete);
                            if (common != 0) {
                                int before = pointer - countDelete - countInsert - 1;
                                if (before >= 0 && diffs.get(before).operation == Operation.EQUAL) {
                                    diffs.get(before).text += textInsert.substring(0, common);
                                } else {
                                    diffs.add(0, new Diff(Operation.EQUAL, textInsert.substring(0, common)));
                                    pointer++;
                                }
                                textInsert = textInsert.substring(common);
                                textDelete = textDelete.substring(common);
                            }
                            // Text shared at the end moves to the front of the current equality.
                            common = commonSuffix(textInsert, textDelete);
                            if (common != 0) {
                                diffs.get(pointer).text = textInsert.substring(textInsert.length() - common)
                                        + diffs.get(pointer).text;
                                textInsert = textInsert.substring(0, textInsert.length() - common);
                                textDelete = textDelete.substring(0, textDelete.length() - common);
                            }
                        }
                        // A rebuilt run holds at most one DELETE followed by one INSERT, so within
                        // it the delete comes first.
                        pointer -= countDelete + countInsert;
                        for (int i = 0; i < countDelete + countInsert; i++) {
                            diffs.remove(pointer);
                        }
                        if (!textDelete.isEmpty()) {
                            diffs.add(pointer, new Diff(Operation.DELETE, textDelete));
                            pointer++;
                        }
                        if (!textInsert.isEmpty()) {
                            diffs.add(pointer, new Diff(Operation.INSERT, textInsert));
                            pointer++;
                        }
                        pointer++;
                    } else if (pointer != 0 && diffs.get(pointer - 1).operation == Operation.EQUAL) {
                        diffs.get(pointer - 1).text += diff.text;
                        diffs.remove(pointer);
                    } else {
                        pointer++;
                    }
                    countInsert = 0;
                    countDelete = 0;
                    textDelete = "";
                    textInsert = "";
                    break;
            }
        }
        if (diffs.get(diffs.size() - 1).text.isEmpty()) {
            diffs.remove(diffs.size() - 1);
        }

        // A single edit between two equalities may slide over one of them:
        // A<ins>BA</ins>C becomes <ins>AB</ins>AC.
        boolean changes = false;
        pointer = 1;
        while (pointer < diffs.size() - 1) {
            Diff previous = diffs.get(pointer - 1);
            Diff current = diffs.get(pointer);
            Diff next = diffs.get(pointer + 1);
            if (previous.operation == Operation.EQUAL && next.operation == Operation.EQUAL) {
                if (current.text.endsWith(previous.text)) {
                    current.text = previous.text
                            + current.text.substring(0, current.text.length() - previous.text.length());
                    next.text = previous.text + next.text;
                    diffs.remove(pointer - 1);
                    changes = true;
                } else if (current.text.startsWith(next.text)) {
                    previous.text += next.text;
                    current.text = current.text.substring(next.text.length()) + next.text;
                    diffs.remove(pointer + 1);
                    changes = true;
                }
            }
            pointer++;
        }
        // A shift can leave neighbours of the same kind side by side, so the whole merge runs
        // again.
        if (changes) {
            cleanupMerge(diffs);
        }
    }

    /**
     * Number of leading characters the two strings share, at most the shorter length.
     */
    private static int commonPrefix(String text1, String text2) {
        int n = Math.min(text1.length(), text2.length());
        for (int i = 0; i < n; i++) {
            if (text1.charAt(i) != text2.charAt(i)) {
                return i;
            }
        }
        return n;
    }

    /**
     * Number of trailing characters shared, e.g. 2 for "abc" and "xbc".
     */
    private static int commonSuffix(String text1, String text2) {
        int length1 = text1.length();
        int length2 = text2.length();
        int n = Math.min(length1, length2);
        for (int i = 1; i <= n; i++) {
            if (text1.charAt(length1 - i) != text2.charAt(length2 - i)) {
                return i - 1;
            }
        }
        return n;
    }
}
