{"profile_list":[
 {"profile_id":"1","profile_name":"Cute Girl","profile_photo_url":"https://panel.example/base/images/profile/p1.png","profile_fav":"1","profile_videos":[{"video_url":"https://panel.example/base/audio/girl_1.wav"},{"video_url":"https://panel.example/base/audio/girl_2.wav"}]},
 {"profile_id":"2","profile_name":"Robot","profile_photo_url":"https://panel.example/base/images/profile/p2.png","profile_fav":"1","profile_videos":[{"video_url":"https://panel.example/base/audio/robot_1.wav"},{"video_url":"https://panel.example/base/audio/robot_2.wav"}]},
 {"profile_id":"3","profile_name":"Old Man","profile_photo_url":"https://panel.example/base/images/profile/p3.png","profile_fav":"0","profile_videos":[{"video_url":"https://panel.example/base/audio/old_1.wav"}]}]}
