/*
 * Process-wide holder of the operation database: the eagerly created singleton builds one helper
 * for version 1 of its file and attaches a LayerDatabase to it as a schema callback.
 */
package app.db;

import app.context.AppGlobals;
import app.layer.db.LayerDatabase;

public class OperationDbManager {
    public static final OperationDbManager instance = new OperationDbManager();
    public LayerDatabase layerDb;
    /**
     * Field initializers run before the constructor body, so dbHelper already exists when
     * initLayerDb uses it; AppGlobals must hold a context by the time this class loads, because
     * the static instance builds the helper then.
     */
    public final OperationDbHelper dbHelper = new OperationDbHelper(AppGlobals.getAppContext(), "db_operation1.db", null, 1);

    public static OperationDbManager getInstance() {
        return instance;
    }

    public OperationDbManager() {
        initLayerDb();
    }

    public final void initLayerDb() {
        this.layerDb = new LayerDatabase(this.dbHelper);
        this.dbHelper.registerDb(this.layerDb);
    }

    public void closeDb() {
        this.dbHelper.close();
    }

    public LayerDatabase getLayerDb() {
        return this.layerDb;
    }
}
