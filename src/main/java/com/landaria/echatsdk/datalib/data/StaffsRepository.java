/*
 * In-memory cache of staff records in front of a remote StaffDataSource, keyed by company id and
 * then by staff id. Reads fill the cache from the remote source. Writes go to the remote source
 * and drop the affected cache entries. The dirty flag defers a full wipe to the next read or
 * write.
 */
package com.landaria.echatsdk.datalib.data;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.Staff;
import com.landaria.echatsdk.sdk.pro.StaffDataSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 客服仓库
 * 默认最多缓存500个公司的客服信息，每个公司下最多缓存500个客服
 *
 * @see {@link StaffDataSource}
 **/
public class StaffsRepository implements StaffDataSource {
    /**
     * Created once; the remote source passed on later calls is ignored.
     */
    public static volatile StaffsRepository INSTANCE;

    public final StaffDataSource remoteSource;

    /**
     * Null until ensureCache runs, and every method that writes to it calls ensureCache first.
     */
    public Map<Long, Map<String, Staff>> staffsByCompany;

    // 标志位，决定下次读取是否需要清空缓存
    public boolean dirty = false;

    public StaffsRepository(StaffDataSource remoteSource) {
        this.remoteSource = ObjectUtils.requireNonNull(remoteSource);
    }

    public static StaffsRepository getInstance(StaffDataSource remoteSource) {
        if (INSTANCE == null) {
            synchronized (StaffsRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new StaffsRepository(remoteSource);
                }
            }
        }

        return INSTANCE;
    }

    @Override
    public List<Staff> getStaffs(Long companyId) {
        ObjectUtils.requireNonNull(companyId);

        clearCacheIfDirty();

        List<Staff> staffs = remoteSource.getStaffs(companyId);
        cacheStaffs(companyId, staffs);

        return staffs;
    }


    @Override
    public void replaceAll(List<Staff> staffs) {
        ObjectUtils.requireNonNull(staffs);
        // Clearing right away empties every company's cache before the remote replace, so no stale
        // entry survives it.
        dirty = true;
        clearCacheIfDirty();
        remoteSource.replaceAll(staffs);
    }

    @Override
    public Staff getStaff(Long companyId, String staffId) {
        ObjectUtils.requireNonNulls(companyId, staffId);

        // A miss, or a dirty cache that getCachedStaff has just wiped, falls through to the remote
        // source. A null remote result is not cached, so the next call asks again.
        Staff staff = getCachedStaff(companyId, staffId);
        if (staff == null) {
            staff = remoteSource.getStaff(companyId, staffId);
            if (staff != null) {
                cacheStaff(companyId, staff);
            }
        }

        return staff;
    }

    @Override
    public void saveStaff(Staff staff) {
        ObjectUtils.requireNonNull(staff);

        // Needed because the branch below reads staffsByCompany directly when the cache is not
        // dirty.
        ensureCache();

        // 如果缓存被标记为过期，需要在保存之前清空旧的缓存
        // 如果缓存没有被标记为过期，则只需要清空该客服对应的缓存即可
        if (!clearCacheIfDirty()) {
            Long companyId = staff.getCompanyId();
            if (staffsByCompany.containsKey(companyId)) {
                // Dropping the entry makes the next getStaff refetch it rather than return the old
                // copy.
                staffsByCompany.get(companyId).remove(staff.getStaffId());
            }
        }

        remoteSource.saveStaff(staff);
    }

    @Override
    public void clear() {
        // The wipe is deferred until the next read or write, which empties the cache first.
        dirty = true;
        remoteSource.clear();
    }

    public final void ensureCache() {
        if (staffsByCompany == null) {
            // LinkedHashMap keeps insertion order here, so adding a 501st company evicts the
            // earliest-inserted company, not the least recently read one.
            staffsByCompany = new LinkedHashMap<Long, Map<String, Staff>>() {
                @Override
                public boolean removeEldestEntry(Map.Entry<Long, Map<String, Staff>> eldest) {
                    return size() > 500;
                }
            };
        }
    }

    public final boolean clearCacheIfDirty() {
        if (dirty) {
            ensureCache();
            staffsByCompany.clear();
            dirty = false;
            return true;
        }

        return false;
    }

    public final Staff getCachedStaff(Long companyId, String staffId) {
        // Same wipe as clearCacheIfDirty, but returning null forces a remote fetch after a
        // deferred clear.
        if (dirty) {
            ensureCache();
            staffsByCompany.clear();
            dirty = false;
            return null;
        }

        if (staffsByCompany != null && !staffsByCompany.isEmpty()) {
            if (staffsByCompany.containsKey(companyId)) {
                return staffsByCompany.get(companyId).get(staffId);
            }
        }

        return null;
    }

    public final void cacheStaff(Long companyId, Staff staff) {
        ensureCache();

        Map<String, Staff> staffs;
        if (staffsByCompany.containsKey(companyId)) {
            staffs = staffsByCompany.get(companyId);
        } else {
            staffs = newStaffMap();
            staffsByCompany.put(companyId, staffs);
        }

        staffs.put(staff.getStaffId(), staff);
    }

    public final void cacheStaffs(Long companyId, List<Staff> staffs) {
        ensureCache();

        Map<String, Staff> staffMap;
        if (staffsByCompany.containsKey(companyId)) {
            staffMap = staffsByCompany.get(companyId);
            // Clearing the existing inner map drops staff that are missing from the new list while
            // the company keeps its place in the eviction order.
            staffMap.clear();
        } else {
            staffMap = newStaffMap();
            staffsByCompany.put(companyId, staffMap);
        }

        for (Staff it : staffs) {
            staffMap.put(it.getStaffId(), it);
        }
    }

    public final Map<String, Staff> newStaffMap() {
        return new LinkedHashMap<String, Staff>() {
            @Override
            public boolean removeEldestEntry(Map.Entry<String, Staff> eldest) {
                return size() > 500;
            }
        };
    }
}
