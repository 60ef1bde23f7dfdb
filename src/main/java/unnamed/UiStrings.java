package unnamed;

public final class UiStrings {
	/**
	 * getSummary joins this with homeLabel or awayLabel and ": " before the comma-separated names
	 * of booked players.
	 */
	public static String yellowCardLabel = "Thẻ vàng";
	public static String backLabel = "Quay lại";
	public static String matchInfoLabel = "T.tin trận đấu";
	public static String refreshLabel = "Làm mới";
	public static String sendToFriendLabel = "Gửi cho bạn";
	public static String predictResultLabel = "Dự đoán k.quả";
	/**
	 * Shown by MatchDetailsCanvas when an online load starts, until a connection callback replaces
	 * it.
	 */
	public static String searchDataLabel = "Tìm d.liệu";
	public static String liveMatchesLabel = "Những trận đang d.ra";
	public static String updateErrorLabel = "Lỗi khi c.nhật";
	public static String reconnectLabel = "Kết nối lại";
	public static String upgradeLabel = "Nâng cấp";
	public static String mustUpgradeLabel = "Bạn phaỉ n.cấp";
	public static String messageLabel = "Tin nhắn";
	public static String continueLabel = "Tiếp tục";
	/**
	 * Set by MatchDetailsCanvas when MainApp.isOnline() is false. Because loading stays true, it
	 * remains on screen.
	 */
	public static String notRegisteredLabel = "Bạn chưa đ.ký";
	public static String startedLabel = "Đã bắt đầu";
	public static String notRegisteredNoNumberLabel = "Chưa đăng kí- Ko hiện tí số";
	public static String connectionErrorLabel = "Lỗi khi kết nối t.tiếp";
	public static String newVersionLabel = "Phiên bản mới";
	/**
	 * Ends with a space, so anything appended directly after it is already separated.
	 */
	public static String oldVersionMessage = "P.bản này đã cũ. Chọn n.cấp để ư.dụng t.động n.cấp lên bản mới nhất. ";
	public static String resultLabel = "Kết quả";
	public static String exitLabel = "Thoát";
	public static String aboutLabel = "Giới thiệu";
	public static String userNameLabel = "Tên người s.dụng";
	public static String recommendLabel = "G.thiệu cho bạn bè";
	public static String selectLabel = "Chọn";
	public static String clearLogLabel = "Xóa nhật ký";
	public static String nextRoundLabel = "Vòng tiếp theo";
	public static String previousRoundLabel = "Vòng trước";
	public static String selectLeagueLabel = "Chọn giải đấu";
	public static String standingsLabel = "Bảng xếp hạng";
	public static String roundLabel = "Vòng đấu";
	public static String topScorersLabel = "D.sách vua p.lưới";
	public static String updateDataLabel = "C.nhật d.liệu";
	public static String rssNewsLabel = "Tin RSS";
	public static String settingsLabel = "Cài đặt";
	public static String helpLabel = "Trợ giúp";
	public static String logLabel = "Nhật ký";
	public static String mainMenuLabel = "Menu chính";
	public static String noMatchesTodayLabel = "Ko có trận nào h.nay";
	public static String volumeLabel = "Âm lượng";
	public static String configureLabel = "T.lập cấu hình";
	public static String favoriteTeamLabel = "Đội yêu thích";
	public static String okLabel = "OK";
	public static String goalAlertLabel = "Báo ghi bàn";
	public static String errorsOccurredLabel = "Những lỗi đã xảy ra";
	public static String leagueDataLabel = "D.liệu giải đấu";
	public static String allMatchesLabel = "Tất cả các trận";
	public static String favoriteOnlyLabel = "Chỉ đội yêu thích";
	public static String showOnWindowLabel = "Hiện trên cửa sổ";
	public static String autoUpdateLabel = "Tự động cập nhật";
	public static String selectTeamLabel = "Chọn đội";
	public static String downloadLabel = "Tải về";
	/**
	 * Same text as checkNewVersionLabel on the next line.
	 */
	public static String checkUpdateLabel = "Tìm bản mới";
	public static String checkNewVersionLabel = "Tìm bản mới";
	public static String errorHappenedLabel = "Đã có lỗi";
	public static String upToDateLabel = "Bạn đang s.dụng p.bản mới nhất";
	/**
	 * Same text as newVersionLabel and the same standings text as standingsTitleLabel below.
	 */
	public static String newVersionTitleLabel = "Phiên bản mới";
	public static String standingsTitleLabel = "Bảng xếp hạng";
	/**
	 * Single-letter team markers that getSummary places after the card label. awayLabel below
	 * plays the same role for the away team.
	 */
	public static String homeLabel = "H";
	public static String awayLabel = "B";
	public static String dataFetchedLabel = "D.liệu đc lấy ra";
	/**
	 * Set by onConnecting and, for connectedLabel, by onConnected; both repaint immediately.
	 */
	public static String connectingLabel = "Đang kết nối";
	public static String connectedLabel = "Kết nối";
	public static String analyzeDataLabel = "P.tích d.liệu";
	public static String dataUpdatedLabel = "D.liệu đã c.nhật";
	public static String addLabel = "Thêm";
	public static String deleteLeagueLabel = "Xoá giải đấu";
	/**
	 * Same text as selectLeagueLabel. previousRoundLabel2, fixturesLabel2, standingsLabel2,
	 * topScorersLabel2 and roundLabel2 also copy earlier fields.
	 */
	public static String selectLeagueLabel2 = "Chọn giải đấu";
	/**
	 * Keeps a trailing space, like oldVersionMessage and connectionRetryMessage.
	 */
	public static String dataLoadedLabel = "Đã tải d.liệu ";
	public static String leagueTrackingLabel = "Giải đấu đang t.dõi";
	public static String contactSupportLabel = "Liên hệ support@livescores.example để đc g.đỡ";
	public static String doneLabel = "Hoàn thành";
	public static String previousRoundLabel2 = "Vòng trước";
	public static String fixturesLabel = "Lịch thi đấu";
	public static String sendLabel = "Gửi";
	public static String copyrightLabel = "to 2004 for LIVE scorealert";
	public static String roundWordLabel = "Vòng";
	public static String processingMatchesLabel = "Đang x.lý trận đấu";
	public static String optionsLabel = "Tùy chọn";
	public static String leagueLabel = "Giải đấu";
	public static String selectRssLinkLabel = "Chọn link RSS";
	public static String connectionRetryMessage = "Lỗi kết nối. Thử lại sau. ";
	public static String soundLabel = "Âm thanh";
	public static String emailNotExistLabel = "Ko tồn tại email";
	public static String enterEmailMessage = "Hãy nhập một đ.chỉ email trước khi ấn Ok";
	public static String registrationLabel = "Đăng kí";
	public static String enterEmailPurchaseMessage = "Hãy nhập đ.chỉ email của bạn khi mua ư.dụng và ấn Ok";
	public static String emailNotConfirmedMessage = "Ko x.nhận email k.hoạt. Bạn đã nhập sai đ.chỉ email";
	public static String registrationExpiredLabel = "Đăng ký hết hạn";
	public static String registrationExpiredMessage = "Đ.ký cuả bạn đã hết hạn. Hãy vào www.livescores.example để đ.ký mới.";
	public static String cannotActivateLabel = "Ko thể k.hoạt";
	public static String cannotActivateMessage = "Ko thể k.hoạt đ.ký. Máy chủ sẽ ko gửi x.nhận cho bạn. Hãy thử lại sau.";
	public static String emailInUseLabel = "Email đã đc s.dụng";
	/**
	 * Contains the literal marker %1. This class does nothing to replace it.
	 */
	public static String emailActivatedMessage = "Email đã kích hoạt rồi. Một email sẽ đc gửi đến %1 hướng dẫn đ.ký lại để bạn có thể t.tục s.dụng ư.dụng trên đt của bạn";
	public static String emailLabel = "Email";
	public static String emailUnknownMessage = "Ko x.định đ.chỉ email này. Hãy nhập đ.chỉ email của bạn khi mua ư.dụng.";
	public static String emailUnknownLabel = "Ko x.định email";
	/**
	 * Contains the literal markers %1 and %2, which this class leaves as they are.
	 */
	public static String registerFriendMessage = "Đ.ký cuả bạn ko h.lệ. Gửi %1 đến %2 để k.hoạt đ.ký của bạn.";
	public static String smsSentMessage = "T.nhắn đã đc gửi. Đăng kí sẽ đc xác nhận trong khoảng vài phút. Bạn phải k.động lại ư.dụng khi nhận đc t.nhắn t.báo";
	public static String registerLabel = "Đăng ký";
	public static String redCardLabel = "Thẻ đỏ";
	public static String sendToLabel = "Gửi cho";
	public static String sentLabel = "Đã gửi";
	public static String finishedMatchesLabel = "Các trận đã đấu";
	public static String standingsUnavailableLabel = "Bxh ko có sẵn";
	public static String usefulProgramLabel = "Đây là c.trình có ích";
	public static String resultUpdateProgramLabel = "Đây là c.trình c.nhật k.quả";
	public static String phoneNumberLabel = "Số đ.thoại";
	public static String receivedLabel = "Đã nhận";
	/**
	 * Differs in text from connectionErrorLabel despite the shared name.
	 */
	public static String connectionErrorLabel2 = "Lỗi kết nối";
	public static String matchLabel = "Trận đấu";
	public static String loadingLabel = "Đang tải";
	public static String checkingMemoryLabel = "Đang k.tra b.nhớ";
	public static String fixturesLabel2 = "Lịch thi đấu";
	public static String standingsLabel2 = "Bảng xếp hạng";
	public static String topScorersLabel2 = "D.sách vua p.lưới";
	public static String localeCode = "en";
	public static String visitWebsiteLabel = "Ghé thăm livescores.example";
	public static String roundLabel2 = "Vòng đấu";
	public static String siteUrl = "http://www.translations.example";
	public static String newSeasonMessage = "Mùa giải mới, đang c.nhật d.liệu";
	public static String processingResultsLabel = "Đang x.lý k.quả";
	public static String processingStandingsLabel = "Đang x.lý bxh";
}
