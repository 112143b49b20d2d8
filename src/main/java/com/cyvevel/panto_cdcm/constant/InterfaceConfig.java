package com.cyvevel.panto_cdcm.constant;

/**
 * 接口配置类
 */
public class InterfaceConfig {

/**	公共接口头	*/
                                                                        public static final  String BASEPATH="http://203.0.113.1:7201/api/v1/";

/**		服务器地址		*/
	                                                                      public static final  String IP="http://203.0.113.1:7201/";

/**		token获取接口		*/
	public static final  String TOKENTPATH=IP+"api/v1/token?appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET";
	
/**		根据不同的学校获取不同学校名字的接口		*/
	public static final  String SCHOOL_NAME_LIST="user/school";
/**		登陆接口		*/
	public static final  String LOGIN="user/login";
/**		获取用户信息接口		*/
	public static final  String USER_INFO="user/info";
/***		修改密码	*/
	public static final  String CHANGE_PASSWORD="user/ChangePwd";
/**		获取新闻列表接口		*/
	public static final  String HOME_NEWS="home/news";
/**		获取首頁滾動圖片接口		*/	
	public static final  String HOME_BANNER="home/slideshow";
/**		获取首頁快捷方式列表		*/
	public static final  String HOME_APP="home/shortcutapp";
/**		获取所有方式列表		*/
	public static final  String HOME_APP_LIST="app";
/**		保存首页桌面快捷方式		*/
	public static final  String HOME_APP_DESKTOP="home/SetShortcutApp";
/**		课程表接口		*/
	public static final  String CURRICULUM_COURSE= "classschedule";
    /**		应用列表接口		*/
    public static final  String CONSTANT_APPLICATION="app";
/**		校历接口	*/
	public static final  String CONSTANT_APPLICATION_WEATHER="app/school";
/**		通讯录（教师）接口	*/
	public static final  String CONSTANT_TEACHER="AddressList/Teacher";
/**		通讯录（教师）详情接口	*/
	public static final  String CONSTANT_TEACHER_DETAIL="AddressList/TeacherDetail";
/**		通讯录（学生）接口	*/
	public static final  String CONSTANT_STUDENT="AddressList/Student";
/**		通讯录（学生）详情接口	*/
	public static final  String CONSTANT_STUDENT_DETAIL="AddressList/StudentDetail";
/**		 根据类型展示学校相关联系人接口	*/
	public static final  String CONSTANT_PUBLIC="AddressList/Public";
/**		成绩查询（学生成绩）接口	*/
	public static final  String CONSTANT_SCORE="score/myscore";
/**		成绩查询（学生补考成绩）接口	*/
	public static final  String CONSTANT_MAKEUP_SCORE="score/mymakeupscore";
/**		成绩查询（任课老师成绩查询）接口	*/
	public static final  String CONSTANT_TEACHER_SCORE_QUERY="score/TeachingClassScoreQuery";
    /**     成绩学期列表    */
    public static final  String GetScore_Semester_List="Score/GetScoreSemesterList";
/**		成绩查询（补考任课老师成绩查询）接口	*/
	public static final  String CONSTANT_TEACHER_MAKEUP_SCORE_QUERY="score/TeachingClassMakeUpScoreQuery";
/**	成绩查询（班主任成绩查询）接口	*/
	public static final  String CONSTANT_SCORE_QUERY="score/TeacherQuery";
/**		成绩查询（班主任成绩查询）子项接口	*/
	public static final  String CONSTANT_SCORE_QUERY_DETIAL="score/ClassScoreQuery";
/**	成绩查询（班主任补考成绩查询）接口	*/
	public static final  String CONSTANT_MAKEUP_SCORE_QUERY="score/ClassMakeUpScoreQuery";
/**	成绩查询（教师任课成绩）统计班级接口	*/
	public static final  String CONSTANT_TEACHER_SCORE_QUERY_STATISTICS="score/TeachingClassScoreStatistics";
/**		成绩查询成绩列表	*/
	public static final  String RESULT_INQUIRY_CONTENT="Score/GetSubsectionList";
/**该用户本学期的成绩信息*/
	public static final  String MY_NEW_SCORES="Score/GetMyScore";
/**获取教务系统的原绩*/
	public static final  String MY_SINGLE_SCORE_DETAIL="Score/GetMySingleScore";
/**删除信息	*/
	public static final  String NOTICE_DELETE="message/NotificationrMarkDelete";
/**	置顶和取消置顶	*/
	public static final  String NOTICE_TOP_OR_CANCEL="message/NotificationrMarkTop";
/**	未读消息数	*/
	public static final  String UN_READ_NUMBER="message/UnReadNumber";
/**	信息列表	*/
	public static final  String MESSAGE_NOTICE_LIST="message/notification";
/**	标记已读	*/
	public static final  String MESSAGE_NOTICE_MARK="message/notificationrmarkread";
/**	通知详情	*/
	public static final  String NOTIFICATIONR_DETAIL="message/NotificationrDetail";
/**	一键已读	*/
	public static final  String ONE_KEY_READ="message/OnekeyRead";
/**	学生课程记录列表	*/
	public static final  String CLASS_EVALUATION_RECORD="tour/TourCourse";
/**	 汇总列表	*/
	public static final  String MY_TOUR_CLASS_RECORD="tour/MyTourClass";
/**	汇总列表结果（班级列表）	*/
	public static final  String TOUR_CLASS_LIST="tour/TourClass";
/**	班级课程详情	*/
	public static final  String COUR_DETAIL="tour/ClassCourseDetail";
/**		见习专业	*/
	public static final  String PARADE_EVALUATION_SPECIALTY="tour/specialty";
/**	见习/现阶层专业班级	*/
	public static final  String PARADE_EVALUATION_SPECIALTY_CLASS="tour/specialtyclass";
/**	    我的见习	*/
	public static final  String MY_TOUR_COURSE="tour/MyTourCourse";
    /**	    提交见习登记	*/
    public static final  String UP_TOUR_REGISTER_ADD="tour/TourRegisterAdd";
/**	    获取见习数据	*/
	public static final  String TOUR_INDEX="tour/TourRegister";
/**	    获取课表主要列表中出勤、坐位、违纪数据	*/
	public static final  String CURRICULUM_ATTENDANCE="classschedule/Attendance";
/**	    点名验证接口	*/
	public static final  String CURRICULUM_ATTENDANCE_UP="classschedule/SetAttendance";
/**	    获取选择的课程下面的坐位情况	*/
	public static final  String CURRICULUM_SEATWORK="classschedule/Seatwork";
/**	    提交坐位情况	*/
	public static final  String CURRICULUM_SEATWORK_UP="classschedule/SetSeatwork";
/**	    课程中的违纪学生列表	*/
	public static final  String CURRICULUM_DISCIPLINE="classschedule/discipline";
/**	    更改课程中的学生状态	*/
	public static final  String CURRICULUM_DISCIPLINE_UP_STATUS="classschedule/setdiscipline";
/**	    自习考勤登记情况	*/
	public static final  String ATTENDANCE_SELF_STUDENT_REGISGER="Attendance/Situation";
/**	    提交自习考勤情况	*/
	public static final  String ATTENDANCE_SELF_STUDENT_UP_SITUATION="Attendance/SetSituation";
/**	    自习考勤班级	*/
	public static final  String ATTENDANCE_SELF_STUDY_CLASS="Attendance/SelfStudyClass";
/**	    自习考勤专业	*/
	public static final  String ATTENDANCE_SELF_STUDY_SPECIALTY="Attendance/SelfStudySpecialty";
/**	    晚寝考勤楼栋	*/
	public static final  String BED_TIME_BAN="Attendance/NightSleepBuilding";
/**	    晚寝考勤寝室	*/
	public static final  String BED_TIME_DORMITORY="Attendance/NightSleepHostel";
/**		获德育得数据	*/
	public static final  String MY_MORAL_EDUCATION="moral/MyMoral";
/**		我的检查	*/
	public static final  String MORAL_EDUCATION_INSPECT_REGISTER="moral/MyCheckItem";
/**		我的奖励	*/
	public static final  String MORAL_EDUCATION_APPRAISING_STATISTICS="moral/MyAppraising";
/**		我的惩罚	*/
	public static final  String MORAL_EDUCATION_MY_PUNISH="moral/MyPunish";
/**		班级评比登记列表	*/
	public static final  String GET_CLASS_APPRAISING="moral/ClassAppraising";
/**		选择班级	*/
	public static final  String CLASS_SELECT="Moral/SelectClass";
/**	班级评比登记提交	*/
	public static final  String UP_LOAD_TITLE="Moral/ClassAppraisingAdd";
/**	班级评比详情列表	*/
	public static final  String CLASS_APPRAISING_DETAIL="Moral/ClassAppraisingDetail";
/**	班级评比登记统计	*/
	public static final  String CLASS_APPRAISING_STATISTICS="moral/ClassAppraisingStatistics";
/**	删除班级评比登记	*/
	public static final  String DELETE_CLASS_APPRAISING="Moral/ClassAppraisingDelete";
/**		学生奖励登记列表	*/
	public static final  String STUDENT_APPRAISING_LIST="moral/StudentAppraising";
/**		  学生处罚详情 */
	public static final  String STUDENT_PUNISH_DETAILS="Moral/StudentPunishDetail";
/**		选择检查项目接口	*/
	public static final  String MORAL_EDUCATION_SELECT_EXAMINATION="Moral/SelectCheckItem";
/**		学生奖励，学生选择接口	*/
	public static final  String MORAL_EDUCATION_SELECT_STUDENT="Moral/SelectStudent";
/**		学生奖励，可选奖惩项目接口	*/
	public static final  String SELECT_TITLE="Moral/SelectTitle";
/**		班级检查详情查询	*/
	public static final  String CLASS_CHECK_DETAIL="Moral/ClassCheckItemDetail";
/**		班级检查统计	*/
	public static final  String CLASS_CHECK="moral/ClassCheckItem";
/**		班级统计	*/
	public static final  String CLASS_STATISTICS="moral/ClassStatistics";
/**		删除班级检查统计	*/
	public static final  String DELETE_CLASS_CHECK_DETAIL="Moral/ClassCheckItemDelete";
/**		上传班级检查数据	*/
	public static final  String UPLOADE_CLASS_CHECK="Moral/ClassCheckItemAdd";
/**		学生奖励统计数量	*/
	public static final  String STUDENT_APPRAISING_STATISTICS="moral/StudentAppraisingStatistics";
/**		学生奖励详情	*/
	public static final  String STUDENT_APPRAISING_DETAIL="Moral/StudentAppraisingDetail";
/**		删除学生奖励	*/
	public static final  String DELETE_STUDENT_APPRAISING="Moral/StudentAppraisingDelete";
/**		学生处罚列表	*/
	public static final  String STUDENT_PUNISH_LISET="moral/StudentPunish";
/**		学生处罚提交	*/
	public static final  String UP_LOAD_STUDENT_PUNISH="Moral/StudentPunishAdd";
/**		学生处罚统计	*/
	public static final  String STUDENT_STATISTICS="moral/StudentStatistics";
/**		删除学生处罚	*/
	public static final  String DELETE_STUDENT_PUNISH="Moral/StudentPunishDelete";
/**		学生奖励提交	*/
	public static final  String UP_LOAD_STUDENT_TITLE="Moral/StudentAppraisingAdd";
/**		班主任检查提交	*/
	public static final  String MORAL_EDUATION_UP_NORMO="Moral/StudentCheckItemAdd";
/**		班主任检查列表	*/
	public static final  String HEAD_TEACHER_REGISTER="moral/StudentCheckItem";
/**		班主任检查详情	*/
	public static final  String HEAD_TEACHER_RESGISTER_DETAIL="Moral/StudentCheckItemDetail";
/**		删除班主任检查	*/
	public static final  String DELETE_HEAD_TEACHER_REGISTER="Moral/StudentCheckItemDelete";
/**		获取最新版本信息	*/
	public static final  String GET_APP_VERSION="version";
	
	
	
	
	/** 扫码   */
	public static final  String SCAN_CODE="RecruitStudent/ScanCode";
	/** 登记 */
	public static final  String STUDENT_REGISTER="RecruitStudent/StudentRegister";
	/** 选择专业 */
	public static final  String SELECT_SPECIALTY="RecruitStudent/SelectSpecialty";
	/** 获取学生详情 */
	public static final  String STUDENT_INFO="RecruitStudent/StudentInfo";
	/** 获取学生详情 */
	public static final  String STUDENT_INFO_NEW="RecruitStudent/StudentInfoNew";
	/** 学生信息编辑 */
	public static final  String STUDENT_INFO_UPDATE="RecruitStudent/StudentInfoUpdate";
	/** 学生修改头像 */
	public static final  String STUDENT_IMG_UPDATE="RecruitStudent/StudentImgUpdate";
	/** 老师端基本信息获取 */
	public static final  String TEACHER_FLOWS = "RecruitStudent/TeacherFlows";
	/** 老师端流程报表 */
	public static final  String TEACHER_FLOWS_REPORT = "RecruitStudent/TeacherFlowsReport";
	/** 获取新生名单 */
	public static final  String TEACHER_NEW_STUDENTS = "RecruitStudent/TeacherNewStudents";
	/** 教师分配床位 */
	public static final  String TEACHER_SET_BED = "RecruitStudent/TeacherSetBed";
	/** 教师端获取学生信息 */
	public static final  String TEACHER_STUDENT_INFO = "RecruitStudent/TeacherStudentInfo";
	/** 获取学生流程 */
	public static final  String FLOW_INFO = "RecruitStudent/FlowInfo";
	/** 流程负责人确认 */
	public static final  String FLOW_CONFIRM = "RecruitStudent/FlowConfirm";
	/** 教师编辑学生资料 */
	public static final  String TEACHER_EDIT_STUDENT = "RecruitStudent/TeacherEditStudent";
	/** 手机关注公众号 */
	public static final  String WATCH = "RecruitStudent/Watch";
	/** 一键分床 */
	public static final  String ALLOT_BED = "RecruitStudent/AllotBed";
	/** H5事项申请上传文件接口    */
	public static final  String H5_UP_FILE="Workflow/ApplyCenter/UploadFile";


	/** 字典列表接口    */
	public static final  String SELECT_DATA_DICTIONARY="Common/SelectDataDictionary";

	/** 获取教师班级    */
	public static final  String GET_TEACHER_CLASS="Common/TeacherClass";
	/** 班主任内部成绩分析    */
	public static final  String HEAD_TEACHER_SCORE_ANALYSIS_INQUIRE="Score/GetHeadTeacherScoreAnalysis";

	/** 获取RK详情 */
	public static final  String GET_RK_DETAIL="Score/GetRkDetail";
	/** 验证提交密码    */
	public static final  String TEST_USER_PASSWORD="Common/VerifyPassword";

	/**选择学期**/
	public static final  String GET_SELECT_SEMESTER="Common/SelectSemester";

	/**	获取搜索内容	*/
	public static final  String GET_SEARCH_CONTENT="score/GetSearchContent";


	/** 设置手势密码 */
	public static final  String PAYROLL_SET_GESTURE_PASSWORD="Paysheet/SetGesturePassword";
	/** 是否设置手势密码 */
	public static final  String PAYROLL_IS_SET_GESTURE_PASSWORD="Paysheet/IsSetGesturePassword";
	/** 检验手势密码 */
	public static final  String PAYROLL_CHECK_GESTURE_PASSWORD="Paysheet/CheckGesturePassword";
	/** 工资条相关 */
	public static final  String PAY_ROLL="Paysheet";
}
