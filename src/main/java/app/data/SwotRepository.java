/*
 * Gives the app's screens a data-access layer for a SWOT analysis, built on the DAO of a singleton
 * SwotDatabase. The constructor fetches the DAO once and reads the key-name items as LiveData; the
 * nested static AsyncTask classes each run one DAO call on a background thread. Callers build a
 * task with the repository's dao and run it with execute(). Load tasks take a strategy id and pass
 * the resulting list to a TaskCallback on the main thread. Insert, update, delete and clear tasks
 * take one entity and report nothing back.
 */
package app.data;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.data.model.Item;
import app.data.model.Opportunity;
import app.data.model.Strength;
import app.data.model.Threat;
import app.data.model.Weakness;

import java.util.List;

import jungle.bugionervoso.swot.Database.SwotDatabase;

/**
 * The repository runs no queries after construction; all later reads and writes go through the
 * tasks below, which receive the public dao field.
 */
public class SwotRepository {

    /**
     * Set once in the constructor and shared by every task the callers create, so all tasks talk
     * to the same database instance.
     */
    public ItemDao dao;

    /**
     * Assigned in the constructor straight from dao.getKeyNames(), so it is non-null once the
     * constructor returns; observers read the Item list through LiveData.
     */
    public LiveData<List<Item>> keyNames;

    /**
     * The database handle comes from SwotDatabase.getINSTANCE, so repositories built with the same
     * Application share one database rather than opening their own.
     */
    public SwotRepository( Application application) {
        SwotDatabase database = SwotDatabase.getINSTANCE(application);
        dao = database.dao();
        keyNames = dao.getKeyNames();
    }

    /**
     * statical calsse for strength
     */
    public static class LoadStrengthsTask extends AsyncTask<Integer,Void,List<Strength>> {

        public ItemDao dao;

        /**
         * May be null; onPostExecute checks it before calling processFinish.
         */
        public TaskCallback delegate;

        /**
         * The tasks are static nested classes, so they hold no reference to a repository instance,
         * only the dao and delegate they are given.
         */
        public LoadStrengthsTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
            this.delegate = delegate;
        }
        /**
         * Runs on a worker thread. The strategy id is integers[0], so execute() must receive at
         * least one Integer or indexing throws; further values are ignored. For example,
         * execute(5) returns the strengths stored for strategy 5.
         */
        @Override
        protected List<Strength> doInBackground(Integer...integers) {
            return dao.getStrengthsforStrategy(integers[0]);
        }
        /**
         * AsyncTask calls this on the main thread with the list returned by doInBackground, so the
         * delegate may touch views directly.
         */
        @Override
        protected void onPostExecute(List<Strength> strengths) {
            // Callers that pass null read the list through get(). The same holds for every load task.
            if (delegate != null) delegate.processFinish(strengths);
        }
    }
    /**
     * Only strengths[0] is inserted; any further Strength passed to execute() is ignored, and
     * nothing is returned to the caller.
     */
    public static class InsertStrengthTask extends AsyncTask<Strength,Void,Void> {

        public ItemDao dao;


        public InsertStrengthTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Strength...strengths) {
            dao.insertStrength(strengths[0]);
            return null;
        }

    }
    /**
     * Writes back strengths[0] through dao.updateStrength; as with insert, extra arguments are
     * dropped.
     */
    public static class UpdateStrengthTask extends AsyncTask<Strength,Void,Void> {

        public ItemDao dao;


        public UpdateStrengthTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Strength...strengths) {
            dao.updateStrength(strengths[0]);
            return null;
        }

    }
    /**
     * Deletes only the first Strength passed to execute(), even when several are given.
     */
    public static class DeleteStrengthsTask extends AsyncTask<Strength,Void,Void> {

        public ItemDao dao;


        public DeleteStrengthsTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Strength...strengths) {
            dao.deleteStrengths(strengths[0]);
            return null;
        }

    }

    /**
     * statical calsses for weakness
     */
    public static class LoadWeaknessesTask extends AsyncTask<Integer,Void,List<Weakness>> {

        public ItemDao dao;

        public TaskCallback delegate;

        /**
         * Follows the same load pattern as LoadStrengthsTask, with integers[0] as the strategy id.
         */
        public LoadWeaknessesTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
            this.delegate = delegate;
        }
        @Override
        protected List<Weakness> doInBackground(Integer...integers) {
            return dao.getWeaknessesForStrategy(integers[0]);
        }
        @Override
        protected void onPostExecute(List<Weakness> weaknesses) {
            if (delegate != null) delegate.processFinish(weaknesses);
        }
    }
    public static class InsertWeaknessTask extends AsyncTask<Weakness,Void,Void> {

        public ItemDao dao;


        public InsertWeaknessTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Weakness...weaknesses) {
            dao.insertWeakness(weaknesses[0]);
            return null;
        }

    }
    /**
     * Updates weakness[0] only; the caller learns nothing about completion because no callback is
     * kept.
     */
    public static class UpdateWeaknessTask extends AsyncTask<Weakness,Void,Void> {

        public ItemDao dao;


        public UpdateWeaknessTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Weakness...weakness) {
            dao.updateWeakness(weakness[0]);
            return null;
        }

    }
    public static class DeleteWeaknessesTask extends AsyncTask<Weakness,Void,Void> {

        public ItemDao dao;


        public DeleteWeaknessesTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        /**
         * The first argument is copied into a new one-element array before the DAO call. For
         * execute(a, b), only a reaches deleteWeakness.
         */
        @Override
        protected Void doInBackground(Weakness...weaknesses) {
            Weakness[] weaknesses_ = new Weakness[] {weaknesses[0]};
            dao.deleteWeakness(weaknesses_);
            return null;
        }

    }

    /**
     * statical classes  for opportunities
     */
    public static class LoadOpportunitiesTask extends AsyncTask<Integer,Void,List<Opportunity>> {

        public ItemDao dao;

        public TaskCallback delegate;

        /**
         * Same load pattern: the strategy id in integers[0] selects the opportunities, and the
         * list goes to the delegate on the main thread.
         */
        public LoadOpportunitiesTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
            this.delegate = delegate;
        }
        @Override
        protected List<Opportunity>doInBackground(Integer...integers) {
            return dao.getOpportunitiesForStrategy(integers[0]);
        }
        @Override
        protected void onPostExecute(List<Opportunity> opportunities) {
            if (delegate != null) delegate.processFinish(opportunities);
        }
    }
    /**
     * Inserts opportunities[0] on a worker thread; other arguments are ignored.
     */
    public  static class InsertOpportunityTask extends AsyncTask<Opportunity,Void,Void> {

        public ItemDao dao;


        public InsertOpportunityTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Opportunity...opportunities) {
            dao.insertOpportunity(opportunities[0]);
            return null;
        }

    }
    public static class UpdateOpportunityTask extends AsyncTask<Opportunity,Void,Void> {

        public ItemDao dao;


        public UpdateOpportunityTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Opportunity...opportunities) {
            dao.updateOpportunity(opportunities[0]);
            return null;
        }

    }
    /**
     * Deletes only opportunities[0] through dao.deleteOpportunity.
     */
    public static class DeleteOpportunityTask extends AsyncTask<Opportunity,Void,Void> {

        public ItemDao dao;


        public DeleteOpportunityTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Opportunity...opportunities) {
            dao.deleteOpportunity(opportunities[0]);
            return null;
        }

    }

    /**
     * statical calsses for threat
     */
    public static class LoadThreatsTask extends AsyncTask<Integer,Void,List<Threat>> {

        public ItemDao dao;

        public TaskCallback delegate;

        /**
         * Loads the threats for the strategy id in integers[0] and hands them to the delegate if
         * one was given.
         */
        public LoadThreatsTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
            this.delegate = delegate;
        }
        @Override
        protected List<Threat> doInBackground(Integer...integers) {
            return dao.getThreatsForStrategy(integers[0]);
        }
        @Override
        protected void onPostExecute(List<Threat> threats) {
            if (delegate != null) delegate.processFinish(threats);
        }
    }
    /**
     * Inserts threats[0] only, with no result sent back.
     */
    public  static class InsertThreatTask extends AsyncTask<Threat,Void,Void> {

        public ItemDao dao;


        public InsertThreatTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Threat...threats) {
            dao.insertThreat(threats[0]);
            return null;
        }

    }
    public static class UpdateThreatTask extends AsyncTask<Threat,Void,Void> {

        public ItemDao dao;


        public UpdateThreatTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Threat...threats) {
            dao.updateThreat(threats[0]);
            return null;
        }

    }
    /**
     * Deletes only threats[0] through dao.deleteThreat.
     */
    public static class DeleteThreatTask extends AsyncTask<Threat,Void,Void> {

        public ItemDao dao;


        public DeleteThreatTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Threat...threats) {
            dao.deleteThreat(threats[0]);
            return null;
        }

    }

    /**
     * statical calsses to manage key names
     */
    public static class InsertKeyNameTask extends AsyncTask<Item,Void,Void> {

        public ItemDao dao;


        public InsertKeyNameTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Item...keyNames) {
            dao.insertSwotTable(keyNames[0]);
            return null;
        }
    }
    /**
     * Works on the entries linked to an Item, not on the Item row itself; removing that row is the
     * job of DeleteKeyNameTask.
     */
    public static class ClearKeyTablesTask extends AsyncTask<Item,Void,Void> {

        public ItemDao dao;


        public ClearKeyTablesTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Item...keyNames) {
            // removes every entry that belongs to this key name from the four tables
            int rank = keyNames[0].getRank();
            // Each clear call receives the same rank value. For an Item whose getRank() is 3,
            // clearStrengths(3), clearWeaknesses(3), clearThreats(3) and clearOpportunities(3) run
            // one after another on the same worker thread.
            dao.clearStrengths(rank);
            dao.clearWeaknesses(rank);
            dao.clearThreats(rank);
            dao.clearOpportunities(rank);
            return null;
        }

    }
    /**
     * Saves keyNames[0] through dao.saveItem, a separate DAO call from the insertSwotTable used by
     * InsertKeyNameTask.
     */
    public static class SaveKeyNameTask extends AsyncTask<Item,Void,Void> {

        public ItemDao dao;


        public SaveKeyNameTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }
        @Override
        protected Void doInBackground(Item...keyNames) {
            dao.saveItem(keyNames[0]);
            return null;
        }
    }
    /**
     * Removes the Item row itself; its linked entries are cleared separately by
     * ClearKeyTablesTask. When both run through execute(), AsyncTask's default serial executor
     * runs them in the order they were submitted.
     */
    public static class DeleteKeyNameTask extends AsyncTask<Item,Void,Void> {

        public ItemDao dao;


        public DeleteKeyNameTask(ItemDao dao, TaskCallback delegate){
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Item... keyNames) {
            dao.deleteItem(keyNames[0]);
            return null;
        }
    }

}
