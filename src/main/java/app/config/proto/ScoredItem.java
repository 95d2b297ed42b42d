/*
 * Item with a mutable float score, which ScoreComparator sorts in ascending order.
 */
package app.config.proto;

public class ScoredItem {
    public float score;
}
