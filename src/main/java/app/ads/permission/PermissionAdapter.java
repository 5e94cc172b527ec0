/*
 * Backs a list of permission entries drawn with two row layouts, a parent row and a child row,
 * picked per item by PermissionEntity.V(). The count, item, id and view-type lookups fall back to
 * 0 or null when jz.Code reports the list as unusable. Each row shows one text view filled from
 * PermissionEntity.Code(), and recycled rows are reused through a holder stored in the view's tag.
 * No row can be selected.
 */
package app.ads.permission;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.hms.ads.base.R;
import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.jz;
import com.huawei.openalliance.ad.inter.data.PermissionEntity;

import java.util.List;

public class PermissionAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<PermissionEntity> permissions;
    public Context context;

    public PermissionAdapter(Context context, List<PermissionEntity> permissions) {
        this.context = context;
        this.permissions = permissions;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return jz.Code(permissions) ? 0 : permissions.size();
    }

    @Override
    public Object getItem(int position) {
        return jz.Code(permissions) ? null : permissions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return jz.Code(permissions) ? 0 : position;
    }

    @Override
    public int getItemViewType(int position) {
        // BaseAdapter requires this value to lie in 0 to getViewTypeCount() - 1, so V() has to
        // yield 0 or 1 here.
        return jz.Code(permissions) ? 0 : permissions.get(position).V();
    }

    @Override
    public int getViewTypeCount() {
        // Must stay in step with the cases in getView: type 0 is a parent row, type 1 a child row.
        return 2;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PermissionEntity permissionEntity = permissions.get(position);
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                ParentViewHolder parentViewHolder;
                // A null convertView means no recycled row is available, so a new row is inflated
                // and its holder stored in the tag; the list view recycles rows only within the
                // same view type, so the tag of a reused row holds the matching holder.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.hiad_permission_dialog_parent_item, parent, false);
                    parentViewHolder = new ParentViewHolder(convertView);
                    convertView.setTag(parentViewHolder);
                } else {
                    parentViewHolder = (ParentViewHolder) convertView.getTag();
                }
                String parentText = permissionEntity.Code();
                // Text is set on every call, empty when the entity has none, so a recycled row
                // never keeps an earlier item's text.
                parentViewHolder.parentText.setText(TextUtils.isEmpty(parentText) ? "" : parentText);
                break;
            case 1:
                ChildViewHolder childViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.hiad_permission_dialog_child_item, parent, false);
                    childViewHolder = new ChildViewHolder(convertView);
                    convertView.setTag(childViewHolder);
                } else {
                    childViewHolder = (ChildViewHolder) convertView.getTag();
                }
                String childText = permissionEntity.Code();
                childViewHolder.childText.setText(TextUtils.isEmpty(childText) ? "" : childText);
                break;
            default:
                // Any other type leaves convertView as passed in, which may be null.
                break;
        }
        fd.Code("AppPermissionsDialog", "getView, time:" + System.currentTimeMillis() + ", position:" + position);
        return convertView;
    }

    /**
     * Keeps the child row's text view so findViewById runs once per inflated row, not on every
     * bind.
     */
    public static class ChildViewHolder {
        public TextView childText;

        public ChildViewHolder(View view) {
            childText = view.findViewById(R.id.hiad_permissions_dialog_child_tv);
        }
    }

    public static class ParentViewHolder {
        public TextView parentText;

        public ParentViewHolder(View view) {
            parentText = view.findViewById(R.id.hiad_permissions_dialog_parent_tv);
        }
    }
}
