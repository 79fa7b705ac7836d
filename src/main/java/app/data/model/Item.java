package app.data.model;

/**
 * One SWOT table, a row of names_swot_tables. The four sums are kept by the database triggers;
 * the constructor leaves id and the sums at 0.
 */
public class Item {
    public int id;
    public String title;
    public int priority;

    public int strengthSum;
    public int weaknessSum;
    public int opportunitySum;
    public int threatSum;

    public Item(String title, int priority) {
        this.title = title;
        this.priority = priority;
    }

    // the key that the factor tables store in keyNameTable
    public int getRank() {
        return id;
    }
}
