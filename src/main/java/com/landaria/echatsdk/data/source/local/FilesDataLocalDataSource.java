/*
 * Stores file records in a local greenDAO table and finds them again by any mix of id, client file
 * id, identity key, URL path and file path. One shared instance holds the DAO and executors given
 * when it was first created. getFilesDataBySync runs its query on the calling thread. save moves
 * to the disk executor, replaces older records that share the client file id or identity key, and
 * then posts the stored row key to the caller on the main thread.
 */
package com.landaria.echatsdk.data.source.local;

import android.text.TextUtils;

import com.landaria.echatsdk.data.source.FilesDataSource;
import com.landaria.echatsdk.db.FilesDataDao;
import com.landaria.echatsdk.model.FilesData;
import com.landaria.echatsdk.utils.AppExecutors;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class FilesDataLocalDataSource implements FilesDataSource {
    private static volatile FilesDataLocalDataSource instance = null;

    private FilesDataDao mFilesDataDao;

    private AppExecutors mAppExecutors;

    private FilesDataLocalDataSource(FilesDataDao mFilesDataDao, AppExecutors mAppExecutors) {
        this.mFilesDataDao = mFilesDataDao;
        this.mAppExecutors = mAppExecutors;
    }

    /**
     * Double-checked locking on the volatile field builds one instance. Arguments passed after the
     * first call are ignored, so the first caller decides which DAO and executors are used.
     */
    public static FilesDataLocalDataSource getInstance(FilesDataDao mFilesDataDao, AppExecutors mAppExecutors) {
        if (instance == null) {
            synchronized (FilesDataLocalDataSource.class) {
                if (instance == null) {
                    instance = new FilesDataLocalDataSource(mFilesDataDao, mAppExecutors);
                }
            }
        }
        return instance;
    }

    @Override
    public List<FilesData> getFilesData(Long id, String clientFileId, String filesIdentityKey, String urlPath, final FilesDataSource.LoadFilesDatasCallback callback) {
        return null;
    }

    @Override
    public List<FilesData> getFilesDataBySync(Long id, String clientFileId, String filesIdentityKey, String urlPath, String filePath) {
        // Each filter below is added only when its value is set (a non-null id or a non-empty
        // string), and greenDAO joins repeated where calls with AND. For example, clientFileId
        // "c1" plus urlPath "u" returns only rows matching both, and all-null arguments return
        // every row.
        QueryBuilder<FilesData> builder = mFilesDataDao.queryBuilder();
        if (id != null) builder.where(FilesDataDao.Properties.Id.eq(id));
        if (!TextUtils.isEmpty(clientFileId))
            builder.where(FilesDataDao.Properties.ClientFileId.eq(clientFileId));
        if (!TextUtils.isEmpty(urlPath))
            builder.where(FilesDataDao.Properties.UrlPath.eq(urlPath));
        if (!TextUtils.isEmpty(filesIdentityKey))
            builder.where(FilesDataDao.Properties.IdentityKey.eq(filesIdentityKey));
        if (!TextUtils.isEmpty(filePath))
            builder.where(FilesDataDao.Properties.FilePath.eq(filePath));

        return builder.list();
    }

    @Override
    public void save(final FilesData filesData, final FilesDataSource.GetFilesDataIdCallback callback) {
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                // Drop stored records matching the client file id or identity key before saving
                QueryBuilder<FilesData> queryBuilder = mFilesDataDao.queryBuilder();
                List<WhereCondition> conditionList = new ArrayList<>();
                if (!TextUtils.isEmpty(filesData.getClientFileId())) {
                    conditionList.add(FilesDataDao.Properties.ClientFileId.eq(filesData.getClientFileId()));
                }
                if (!TextUtils.isEmpty(filesData.getIdentityKey())) {
                    conditionList.add(FilesDataDao.Properties.IdentityKey.eq(filesData.getIdentityKey()));
                }
                // With neither key set, no condition is added and no stored record is looked up.
                if (conditionList.size() == 2) {
                    queryBuilder.whereOr(conditionList.get(0), conditionList.get(1));
                } else if (conditionList.size() == 1) {
                    queryBuilder.where(conditionList.get(0));
                }
                // This guard keeps an unconditioned builder from listing every stored file record,
                // and the loop below from deleting them all.
                List<FilesData> dataList = conditionList.isEmpty() ? new ArrayList<FilesData>() : queryBuilder.list();
                if (dataList.size() > 0) {
                    for (FilesData filesData : dataList) {
                        mFilesDataDao.delete(filesData);
                    }
                }
                mFilesDataDao.save(filesData);
                // The key is read and delivered on the main thread only after save has finished on
                // the disk thread; with a null callback the record is still saved.
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onLoaded(mFilesDataDao.getKey(filesData));
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(saveRunnable);
    }

    @Override
    public void refreshCached() {

    }
}
