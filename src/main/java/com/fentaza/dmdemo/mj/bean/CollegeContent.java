package com.fentaza.dmdemo.mj.bean;

import java.util.List;

/**
 * The study topics read from assets/college_content.json. Gson fills the fields by their names.
 */
public class CollegeContent {
    private List<SourceBean> source;

    public List<SourceBean> getSource() {
        return source;
    }

    /**
     * One topic: its title, its description and the practices offered under it.
     */
    public static class SourceBean {
        private String title;
        private String describe;
        private List<PracticeBean> practices;

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public List<PracticeBean> getPractices() {
            return practices;
        }
    }

    /**
     * A practice entry: its label, also the practice page's title, and the page address.
     */
    public static class PracticeBean {
        private String pTitle;
        private String pLink;

        public String getPTitle() {
            return pTitle;
        }

        public String getPLink() {
            return pLink;
        }
    }
}
