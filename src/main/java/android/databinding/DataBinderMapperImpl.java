/*
 * Links four data-binding layouts to their generated binding classes. It works in both directions
 * between layout resource ids and the tag strings set on each layout's root view. getDataBinder
 * checks that a root view carries the expected "layout/<name>_0" tag before it builds the binding.
 * getLayoutId turns such a tag back into a layout id. convertBrIdToString looks a numeric id up in
 * a fixed three-entry name table.
 */
package android.databinding;

import android.view.View;

import norvofen.parent.com.norvofen_parentapp.R;
import norvofen.parent.com.norvofen_parentapp.databinding.ActivityGalleryHomeBinding;
import norvofen.parent.com.norvofen_parentapp.databinding.ActivityNewsFragmentBinding;
import norvofen.parent.com.norvofen_parentapp.databinding.ArticleItemBinding;
import norvofen.parent.com.norvofen_parentapp.databinding.NewsItemBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Layout ids without a case fall through to the null return below.
    switch(layoutId) {
      case  R.layout.activity_gallery__home: {
        final Object tag = view.getTag();
        // Two checks run in order. A view with no tag raises RuntimeException, and a view whose
        // tag is the wrong value raises IllegalArgumentException.
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Calling equals on the literal means a tag that is not a String simply fails the match
        // and is reported as invalid.
        if (!"layout/activity_gallery__home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_gallery__home is invalid. Received: " + tag);
        }
        return new ActivityGalleryHomeBinding(bindingComponent, view);
      }
      case  R.layout.activity_news_fragment: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_news_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_news_fragment is invalid. Received: " + tag);
        }
        return new ActivityNewsFragmentBinding(bindingComponent, view);
      }
      case  R.layout.article_item: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/article_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for article_item is invalid. Received: " + tag);
        }
        return new ArticleItemBinding(bindingComponent, view);
      }
      case  R.layout.news_item: {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/news_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + tag);
        }
        return new NewsItemBinding(bindingComponent, view);
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The view-array form returns null unconditionally, so none of these layouts can be bound from
    // several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The switch on the tag's hash picks one candidate layout, and equals then confirms it. Two
    // different strings can share a hash, so a matching hash whose text differs breaks out and
    // returns 0.
    final int code = tag.hashCode();
    switch(code) {
      case -1269438206: {
        if(tag.equals("layout/activity_news_fragment_0")) {
          return  R.layout.activity_news_fragment;
        }
        break;
      }
      case -1038195689: {
        if(tag.equals("layout/activity_gallery__home_0")) {
          return  R.layout.activity_gallery__home;
        }
        break;
      }
      case -828347662: {
        if(tag.equals("layout/article_item_0")) {
          return  R.layout.article_item;
        }
        break;
      }
      case 364586379: {
        if(tag.equals("layout/news_item_0")) {
          return  R.layout.news_item;
        }
        break;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids outside the table give null. For example, id 2 yields "title" and id 3 yields null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holds the name table, where the array index is the id passed to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
      "_all",
      "avm",
      "title"};
  }
}
