/*
 * Stateless helpers, except for the click throttle, whose static timestamp is shared by every
 * caller in the process, including the LinkUtils launchers. The other helpers check emptiness,
 * size a quote name to its length, validate email and digit strings, extract a zip file under an
 * output directory, show one-time intro overlays tracked through SpUtils, and format byte counts.
 */
package com.fentaza.dmdemo.utils;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentaza.dm.common.Logger;
import com.fentaza.dm.http.bean.CmsConfigBean;
import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.manager.DMCmsManager;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class OtherUtils {

  /**
   * The minimum gap in milliseconds between two calls that are both accepted.
   */
  private static final int MIN_DELAY_TIME = 2000;
  /**
   * This starts at 0, so the first call in the process is never treated as fast.
   */
  private static long lastClickTime;

  /**
   * The timestamp is updated even when a call is rejected. Taps at 0, 1500 and 3000 ms give false,
   * true, true, because each gap is measured from the previous tap and not from the last accepted
   * one.
   */
  public static boolean isFastClick() {
    boolean flag = true;
    long curClickTime = System.currentTimeMillis();
    if ((curClickTime - lastClickTime) >= MIN_DELAY_TIME) {
      flag = false;
    }
    lastClickTime = curClickTime;
    return flag;
  }

  /**
   * 判断数据是否为空 <br/>
   *
   * @param obj
   * @return
   */
  public static boolean isEmpty(Object obj) {
    if (null == obj) return true;
    // Types other than the four checked here, for example an Integer 0, count as non-empty.
    if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
    if (obj instanceof Collection) return ((Collection) obj).isEmpty();
    if (obj instanceof Map) return ((Map) obj).isEmpty();
    if (obj.getClass().isArray()) return Array.getLength(obj) == 0;
    return false;
  }


  /**
   * 根据名字的长度设置名字的大小
   *
   * @param tv
   * @param name
   */
  public static void setQuoteNameBySize(TextView tv, String name) {
    int size;
    // Shorter names get larger text. A 17-character name gets 16dp, a 22-character name gets 13dp,
    // and anything from 23 characters up gets 12dp.
    if (name.length() < 16) {
      size = 17;
    } else if (name.length() < 18) {
      size = 16;
    } else if (name.length() < 20) {
      size = 15;
    } else if (name.length() < 22) {
      size = 14;
    } else if (name.length() < 23) {
      size = 13;
    } else {
      size = 12;
    }
    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    tv.setText(name);
  }

  /**
   * 验证邮箱的正确性
   *
   * @param email
   * @return
   */
  public static boolean isEmail(String email) {
    // The domain must contain at least one dot. "a.b@x-y.com" matches, but "a@localhost" does not,
    // and \w admits underscores in the local part.
    String str = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";
    Pattern p = Pattern.compile(str);
    Matcher m = p.matcher(email);
    return m.matches();
  }

  /**
   * 验证数字的正确性
   *
   * @param intgers
   * @return
   */
  public static boolean isDigit(String intgers) {
    if (intgers != null && !intgers.isEmpty()) {
      // The empty check above means at least one digit is required. Only ASCII 0-9 pass, so "-1"
      // and "1.5" return false.
      return intgers.matches("[0-9]*");
    } else {
      return false;
    }
  }

  /**
   * @param zipFileString 压缩包的路径名称
   * @param outPathString 解压缩到哪个路径
   * @throws Exception
   */
  public static void unZipFolder(String zipFileString, String outPathString) throws Exception {
    ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
    ZipEntry zipEntry;
    String szName = "";
    String outDirPath = new File(outPathString).getCanonicalPath();

    while ((zipEntry = inZip.getNextEntry()) != null) {
      szName = zipEntry.getName();

      // 跳过解压目标在输出目录之外的条目
      if (!new File(outPathString + File.separator + szName).getCanonicalPath().startsWith(outDirPath + File.separator)) {
        continue;
      }

      if (zipEntry.isDirectory()) {
        //获取部件的文件夹名
        szName = szName.substring(0, szName.length() - 1);
        File folder = new File(outPathString + File.separator + szName);
        folder.mkdirs();
      } else {
        File file = new File(outPathString + File.separator + szName);
        // Parent folders are not created for file entries, so each file relies on its directory
        // entry having appeared earlier in the archive.
        file.createNewFile();
        // 获取文件的输出流
        FileOutputStream out = new FileOutputStream(file);
        int len;
        byte[] buffer = new byte[1024];
        // 读取（字节）字节到缓冲区
        while ((len = inZip.read(buffer)) != -1) {
          // 从缓冲区（0）位置写入（字节）字节
          out.write(buffer, 0, len);
          out.flush();
        }
        out.close();
      }
    }
    inZip.close();
  }


  /**
   * 显示引导页，如果本地没有展示过则显示
   */
  public static void showIntroduce(DMBaseActivity activity, String tag, final View achor, int introduceId, String tx1, String tx2) {
    try {
      CmsConfigBean.IntroducePop.IntroduceBean introduceBean = null;
      // Each tag picks its CMS popup type. Any other tag leaves introduceBean null, so
      // getContent_text throws, the catch swallows the error, and nothing is shown or marked.
      if (tag.equals("quote")) {
        introduceBean = DMCmsManager.getInstance().cmsConfigBean.getUi_popup().getType1();
      } else if (tag.equals("deposit")) {
        introduceBean = DMCmsManager.getInstance().cmsConfigBean.getUi_popup().getType3();
      } else if (tag.equals("switchReal")) {
        introduceBean = DMCmsManager.getInstance().cmsConfigBean.getUi_popup().getType2();
      }

      // The shown check runs after the CMS lookup, so a missing CMS config throws before this
      // point is reached.
      if (SpUtils.getInstance().hasShownIntroduce(tag)) return;
      ViewGroup decorView = (FrameLayout) activity.getWindow().getDecorView();
      final View inflate = LayoutInflater.from(activity).inflate(introduceId, null);
      View viewIKnow = inflate.findViewById(R.id.btn_i_know);
      int[] location = new int[2];
      achor.getLocationOnScreen(location);
      int x = location[0];
      int y = location[1];
      Logger.d("x:" + x + "y:" + y);
      View viewLocation = inflate.findViewById(R.id.rl_location);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLocation.getLayoutParams();
      // The bubble is placed 10dp from each side, with its top 5dp above the anchor's screen y.
      // With y = 300 px and 5dp = 10 px, the top margin is 290 px.
      layoutParams.setMargins(DisplayUtils.dp2px(activity, 10.0F), y - DisplayUtils.dp2px(activity, 5.0F), DisplayUtils.dp2px(activity, 10.0F), 0);
      viewIKnow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Tapping the button only hides the overlay; it stays attached to the decor view.
          inflate.setVisibility(View.GONE);
        }
      });

      if (tag.equals("quote")) {
        TextView tvTx1 = viewLocation.findViewById(R.id.tv_tx1);
        TextView tvTx2 = viewLocation.findViewById(R.id.tv_tx2);
        if (!TextUtils.isEmpty(tx1)) {
          tvTx1.setText(tx1);
          tvTx2.setText(tx2);
        } else {
          tvTx1.setVisibility(View.GONE);
          tvTx2.setVisibility(View.GONE);
        }
      }

      TextView tvIntroContent = inflate.findViewById(R.id.tv_introduce);
      tvIntroContent.setText(introduceBean.getContent_text());
      decorView.addView(inflate);
      // The tag is marked only after addView succeeds, so an exception earlier in this method
      // leaves it unmarked and the next call tries again.
      SpUtils.getInstance().setShownIntroduce(tag);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 转换文件大小
   *
   * @param fileS
   * @return
   */
  public static String formatFileSize(long fileS) {
    // DecimalFormat follows the default locale, so the decimal mark may differ between devices.
    DecimalFormat df = new DecimalFormat("#0.00");
    String fileSizeString = "";
    if (fileS < 1024) {
      fileSizeString = df.format((double) fileS) + "B";
    } else if (fileS < 1048576) {
      // Each tier divides by a power of 1024. For example, 1536 becomes "1.50K", and 1048575 stays
      // in this tier as "1024.00K".
      fileSizeString = df.format((double) fileS / 1024) + "K";
    } else if (fileS < 1073741824) {
      fileSizeString = df.format((double) fileS / 1048576) + "M";
    } else {
      fileSizeString = df.format((double) fileS / 1073741824) + "G";
    }
    return fileSizeString;
  }


}
