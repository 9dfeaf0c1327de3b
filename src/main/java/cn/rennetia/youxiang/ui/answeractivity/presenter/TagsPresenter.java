/*
 * Supplies eight fixed tag labels to the tag view: loadTags copies the array into a new list and
 * passes it to showTags at once, with no network call and no canProceed check.
 */
package cn.rennetia.youxiang.ui.answeractivity.presenter;

import cn.rennetia.youxiang.ui.answeractivity.contract.TagContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagsPresenter implements TagContract.TagView {
    private TagContract.TagPresenter view;



    private String[] tags = {"景点", "法律", "美食", "交通", "住宿", "购物", "娱乐", "其他"};
    public TagsPresenter(TagContract.TagPresenter view) {
        this.view = view;
    }


    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void loadTags() {
        List<String> list=new ArrayList<>();
        list.addAll(Arrays.asList(tags));
        view.showTags(list);
    }
}
