package app.data.model;

/**
 * Plain record of one entry; the constructor leaves id at 0 and sets only text, score and
 * keyNameTable.
 */
public class Opportunity {
    public int id;
    public String text;
    public int score;

    public int keyNameTable;

    public Opportunity(String text,int score, int keyNameTable) {
        this.text = text;
        this.score = score;
        this.keyNameTable = keyNameTable;
    }

    @Override
    public String toString() {
        return text+" "+score+" "+keyNameTable;
    }
}
