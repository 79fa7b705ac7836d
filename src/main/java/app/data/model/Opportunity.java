package app.data.model;

/**
 * Plain record of one entry; the constructor leaves id at 0 and sets only text, score and
 * priority.
 */
public class Opportunity {
    public int id;
    public String text;
    public int score;

    public int priority;

    public Opportunity(String text,int score, int priority) {
        this.text = text;
        this.score = score;
        this.priority = priority;
    }

    @Override
    public String toString() {
        return text+" "+score+" "+priority;
    }
}
