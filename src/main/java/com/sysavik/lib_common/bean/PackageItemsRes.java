/*
 * Turns a decrypted response's detail into one flat list for display, with applicable package
 * entries first and unapplicable ones after a single marker entry from
 * PackageInfoEntity.emptyTile(). getData() returns every entry, and getData(type) keeps only
 * entries whose item type equals the given type. Both set the unapplicable flag on the entity
 * objects in the two lists, so the most recent call decides each entity's flag.
 */
package com.sysavik.lib_common.bean;

import android.text.TextUtils;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

import java.util.ArrayList;
import java.util.List;

import utils.CollectionUtils;

@Decrypt
public class PackageItemsRes extends BaseResponse2 {
    PackageItemsDetail detail;

    public static class PackageItemsDetail {
        String userId;
        long version;

        List<PackageInfoEntity> items;
        List<PackageInfoEntity> unapplicables;

        /**
         * Applicable entries are marked false and added first. The marker and the unapplicable
         * entries, marked true, follow only when unapplicables is non-empty. For example, items
         * [A,B] and unapplicables [C] give [A,B,marker,C], and empty unapplicables give just
         * [A,B].
         */
        public List<PackageInfoEntity> getData() {
            List<PackageInfoEntity> packageInfoEntities = new ArrayList<>();
            if (!CollectionUtils.isEmpty(items)) {
                for (PackageInfoEntity packageInfoEntity : items) {
                    packageInfoEntity.setUnapplicable(false);
                }
                packageInfoEntities.addAll(items);
            }
            if (!CollectionUtils.isEmpty(unapplicables)) {
                packageInfoEntities.add(PackageInfoEntity.emptyTile());
                for (PackageInfoEntity packageInfoEntity : unapplicables) {
                    packageInfoEntity.setUnapplicable(true);
                }
                packageInfoEntities.addAll(unapplicables);
            }
            return packageInfoEntities;
        }

        public List<PackageInfoEntity> getItems() {
            return items;
        }

        public List<PackageInfoEntity> getUnapplicables() {
            return unapplicables;
        }

        public String getUserId() {
            return userId;
        }

        public long getVersion() {
            return version;
        }

        /**
         * True when either list is non-empty by CollectionUtils, so it can be true while
         * getData(type) still returns nothing for a type no entry carries.
         */
        public boolean hasData() {
            return !CollectionUtils.isEmpty(items) || !CollectionUtils.isEmpty(unapplicables);
        }

        public void setItems(List<PackageInfoEntity> items) {
            this.items = items;
        }

        public void setUnapplicables(List<PackageInfoEntity> unapplicables) {
            this.unapplicables = unapplicables;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVersion(long version) {
            this.version = version;
        }

        public List<PackageInfoEntity> getData(String type) {
            List<PackageInfoEntity> packageInfoEntities = new ArrayList<>();
            if (!CollectionUtils.isEmpty(items)) {
                for (PackageInfoEntity packageInfoEntity : items) {
                    // TextUtils.equals treats two nulls as equal, so a null type matches entries
                    // whose item type is null.
                    if (TextUtils.equals(type, packageInfoEntity.getItemType())) {
                        packageInfoEntity.setUnapplicable(false);
                        packageInfoEntities.add(packageInfoEntity);
                    }
                }
            }
            if (!CollectionUtils.isEmpty(unapplicables)) {
                // Keeps at most one marker, placed just before the first matching unapplicable
                // entry. For example, type "x" with unapplicables [C(y), D(x), E(x)] adds marker,
                // D, E, and no marker when none match.
                boolean hasAddEmptyTitle = false;
                for (PackageInfoEntity packageInfoEntity : unapplicables) {
                    if (TextUtils.equals(type, packageInfoEntity.getItemType())) {
                        if (!hasAddEmptyTitle) {
                            packageInfoEntities.add(PackageInfoEntity.emptyTile());
                            hasAddEmptyTitle = true;
                        }
                        packageInfoEntity.setUnapplicable(true);
                        packageInfoEntities.add(packageInfoEntity);
                    }
                }
            }
            return packageInfoEntities;
        }
    }

    public PackageItemsDetail getDetail() {
        return detail;
    }
}
